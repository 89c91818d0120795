/*
 * Robolectric tests of the app's start. ActivitySplash opens a screen chosen from the stub
 * server's answer. Activity_Home requests the phone-state permission, starts statistics, creates
 * the WeChat api, and keeps the bottom-bar label color in step with the ViewPager page, whether
 * the page changes through a bar tap or through paging. The apistub.state system property selects
 * the server's answer for the splash and is cleared after each test, so it cannot leak into the
 * next one.
 */
package com.veldevik.akee.ddxloan.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.zbill.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SplashHomeTest {

    @Before
    public void server() throws Exception {
        AppTesting.startServer();
    }

    @After
    public void clearState() {
        System.clearProperty("apistub.state");
    }

    /** The class the splash opens after the fade and the package check, or null when it stays. */
    private String splashOpens(String state) throws Exception {
        // A null state leaves the property unset, so the server answers with its default behavior.
        if (state != null) System.setProperty("apistub.state", state);
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The splash must show the package's versionName.
        assertEquals(splash.getPackageManager().getPackageInfo(splash.getPackageName(), 0).versionName,
                ((TextView) splash.findViewById(R.id.tv_splashversion)).getText().toString());
        // Polls up to 60 times with settle(100) and returns the class of the first started
        // activity. If nothing starts in that time, it returns null.
        for (int t = 0; t < 60; t++) {
            AppTesting.settle(100);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
        }
        return null;
    }

    @Test
    public void splashOpensTheScreenTheServerNames() throws Exception {
        // State "2" leads to Activity_Home, "1" leads to the bookkeeping MainActivity, and "0"
        // keeps the splash open.
        assertEquals(Activity_Home.class.getName(), splashOpens("2"));
        assertEquals(MainActivity.class.getName(), splashOpens("1"));
        assertNull(splashOpens("0"));
    }

    @Test
    public void splashFallsBackToHomeWhenTheCheckFails() throws Exception {
        // an unknown version: the server answers code 400
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "9.9";
        // With no state set and a version the server rejects, the splash still opens
        // Activity_Home.
        assertEquals(Activity_Home.class.getName(), splashOpens(null));
    }

    @Test
    public void homeStartsAndTabsKeepTheHighlight() throws Exception {
        // Both are reset first, so the assertions below prove that this launch did the work.
        StatService.CALLS.clear();
        Activity_Home.api = null;
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // The permission request must use request code 2 and ask only for READ_PHONE_STATE.
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(StatService.CALLS.contains("start " + home.getPackageName()));
        assertNotNull(Activity_Home.api);

        ViewPager pager = home.findViewById(R.id.main_contentpager);
        int sel = home.getResources().getColor(R.color.colorPrimary);
        int[] bars = {R.id.deepbar_workbenchview, R.id.deepbar_itilview, R.id.deepbar_engineroomview, R.id.deepbar_aboultmeview};
        int[] labels = {R.id.deep_tvwork, R.id.deep_tvitil, R.id.deep_tvinout, R.id.deep_tvme};
        // Bars are clicked from the last to the first. Each click must move the pager to that
        // index and color only the matching label with colorPrimary.
        for (int i = 3; i >= 0; i--) {
            home.findViewById(bars[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 4; j++) assertEquals(i == j, ((TextView) home.findViewById(labels[j])).getCurrentTextColor() == sel);
        }
        indexShowsProducts(pager);
        // Paging without a bar tap must also move the highlight.
        pager.setCurrentItem(2, true);
        assertEquals(sel, ((TextView) home.findViewById(R.id.deep_tvinout)).getCurrentTextColor());
        assertNotEquals(sel, ((TextView) home.findViewById(R.id.deep_tvwork)).getCurrentTextColor());
        // After paging back through every page to page 0, the index must show its sections and
        // products again.
        for (int i : new int[]{3, 2, 1, 0}) pager.setCurrentItem(i, true);
        indexShowsProducts(pager);
    }

    /** 首页 is on screen again with its sections and the server's products. */
    private static void indexShowsProducts(ViewPager pager) throws Exception {
        // Waits up to 3000 for the pager's joined texts to contain the section headings and the
        // server's product.
        AppTesting.until(() -> AppTesting.texts(pager).contains("精选推荐 | 更多 > | 闪电借 | 最高3000"), 3000);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        String tip = home.getString(R.string.tip_exitapp);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows the exit tip, but the screen stays open.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press straight after the first finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
