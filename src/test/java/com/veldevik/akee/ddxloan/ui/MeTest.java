/*
 * Robolectric tests of the Me tab of Activity_Home. open() builds the home screen, taps the Me
 * bar, takes the MeFragment's binding and its recommendation list, and drains the intents started
 * so far, so each later tap is checked only against the intent it starts. The logged-out and
 * logged-in states are stored through SharedPreferencesUtil before open(), and they are switched
 * while the screen is shown by posting EventObj values on the default EventBus. The WeChat test
 * wraps the static api fields of Activity_Home and ActivityShare in a recording proxy, so the
 * share requests and their answers land in one list that sharedBoth checks in pairs.
 */
package com.veldevik.akee.ddxloan.ui;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.databinding.ActivityMainMeBinding;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.ui.me.ActivityAboultUs;
import com.veldevik.akee.ddxloan.ui.me.ActivityApplyRecord;
import com.veldevik.akee.ddxloan.ui.me.ActivityFeedBack;
import com.veldevik.akee.ddxloan.ui.me.ActivitySetting;
import com.veldevik.akee.ddxloan.ui.me.ActivityShare;
import com.veldevik.akee.ddxloan.ui.me.MeFragment;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h480dp")
public class MeTest {
    /**
     * Set by open() and read by the helpers and tests; every test calls open() before touching
     * them.
     */
    private ActivityController<Activity_Home> controller;
    private Activity_Home home;
    private ActivityMainMeBinding b;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the tests can read the last request the app made from
        // AppTesting.SENT.
        AppTesting.startServer();
        AppTesting.recordRequests();
    }

    private void open() throws Exception {
        controller = Robolectric.buildActivity(Activity_Home.class).setup();
        home = controller.get();
        home.findViewById(R.id.deepbar_aboultmeview).performClick();
        AppTesting.settle(2000);
        // If more than one MeFragment is attached, the last one wins. If none is attached, b stays
        // null and the next line throws.
        for (Fragment f : home.getFragmentManager().getFragments()) if (f instanceof MeFragment) b = ((MeFragment) f).mViewBinding;
        // The busy loop after this line pops every intent started during setup, so tap() and
        // nextStarted see only intents from the clicks that follow.
        rv = b.rvMeRechoice;
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Only rows that are laid out as children are read, so the names are those the list has
        // bound on this screen size.
        for (int i = 0; i < rv.getChildCount(); i++) names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_guest_name)).getText().toString());
        // The first list and the list after a refresh must both hold exactly four rows.
        assertEquals(4, names.size());
        return names;
    }

    private Intent tap(View v) throws Exception {
        v.performClick();
        // Returns the next started intent, waiting up to 2000 through AppTesting.nextStarted.
        return AppTesting.nextStarted(home, 2000);
    }

    private void opens(View v, Class<?> screen) throws Exception {
        // Passes only when the tapped view starts an intent whose component is exactly the given
        // class.
        assertEquals(screen.getName(), tap(v).getComponent().getClassName());
    }

    /** Records each sendReq (request and answer) into sent, passing every call to api. */
    static IWXAPI recording(final IWXAPI api, final List<Object> sent) {
        // Every IWXAPI call is forwarded to the wrapped api. For sendReq, the request and the
        // returned value are appended as a pair, so for two shares the entries 0 and 2 are
        // requests and entries 1 and 3 are their answers.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            Object answer = m.invoke(api, a);
            if (m.getName().equals("sendReq")) sent.addAll(Arrays.asList(a[0], answer));
            return answer;
        });
    }

    static void sharedBoth(List<Object> sent) {
        // Expects exactly two sendReq calls: the first to the chat session scene and the second to
        // the timeline scene with the given title.
        assertEquals(4, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(0)).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(2)).scene);
        assertEquals("贷贷侠-有身份证就能贷款", ((SendMessageToWX.Req) sent.get(2)).message.title);
        // Both sendReq calls must have returned false in this environment.
        assertEquals(Arrays.asList(false, false), Arrays.asList(sent.get(1), sent.get(3)));
    }

    @Test
    public void loggedOutShowsNameAndGuestsAndEntriesOpenTheirScreens() throws Exception {
        open();
        // With no stored user, the name field shows "未登录".
        assertEquals("未登录", b.tvUsername.getText().toString());
        List<String> before = names();
        b.llMeGuest.performClick();
        AppTesting.settle(1000);
        // The guest refresh must send app_user_rand with an oid made of four numbers, each
        // followed by a comma. For example, "12,34,56,78," matches (\d+,){4}.
        assertTrue(AppTesting.SENT.get(AppTesting.SENT.size() - 1).matches("app_user_rand \\{\"oid\":\"(\\d+,){4}\"}"));
        // Every name after the refresh must differ from every name before it.
        for (String name : names()) assertFalse(name, before.contains(name));
        // While logged out, a recommendation row, the header, the name and the apply record all
        // lead to LoginActivity.
        opens(rv.findViewHolderForAdapterPosition(0).itemView, LoginActivity.class);
        opens(b.ivHeader, LoginActivity.class);
        opens(b.tvUsername, LoginActivity.class);
        opens(b.rlApplyrecord, LoginActivity.class);
        opens(b.rlAboultus, ActivityAboultUs.class);
        opens(b.ivMeSetting, ActivitySetting.class);
        opens(b.rlFeed, ActivityFeedBack.class);
        SharedPreferencesUtil.saveData("SP_USERNAME", "138****0001");
        // EventObj(2) makes the fragment reread SP_USERNAME, so the stored masked number appears
        // without reopening the tab.
        EventBus.getDefault().post(new EventObj(2));
        assertEquals("138****0001", b.tvUsername.getText().toString());
        // EventObj(1) replaces the name with "点击登录".
        EventBus.getDefault().post(new EventObj(1));
        assertEquals("点击登录", b.tvUsername.getText().toString());
        b.slContent.scrollTo(0, 300);
        assertTrue(b.slContent.getScrollY() > 0);
        // After the view is scrolled to 300, pausing and resuming must return it to the top. The
        // reset is checked only after computeScroll has run.
        controller.pause().resume();
        AppTesting.settle(1000);
        b.slContent.computeScroll(); // what the next drawn frame does
        assertEquals(0, b.slContent.getScrollY());
    }

    @Test
    public void loggedInGuestTapAppliesAndHeaderOpensSetting() throws Exception {
        // Stores a token for this phone number together with a masked name, so open() finds a
        // logged-in user.
        String token = AppTesting.token("13900000211");
        SharedPreferencesUtil.saveData("SP_USERTOKEN", token);
        SharedPreferencesUtil.saveData("SP_USERNAME", "139****0211");
        open();
        assertEquals("139****0211", b.tvUsername.getText().toString());
        // Position 1 is the second recommendation. Its title must be passed to the web screen as
        // LOCAL_WEBTITLE.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        Intent web = tap(row);
        assertEquals(ActivityLocalWeb.class.getName(), web.getComponent().getClassName());
        assertEquals(((TextView) row.findViewById(R.id.tv_guest_name)).getText().toString(), web.getStringExtra("LOCAL_WEBTITLE"));
        String apply = AppTesting.SENT.get(AppTesting.SENT.size() - 1);
        // The tap must send a fast-apply request whose last recorded text ends with the bearer
        // token.
        assertTrue(apply, apply.startsWith("app_product_fast_apply {\"product_id\":") && apply.endsWith("Bearer " + token));
        // The replaceAll keeps the first run of digits, which is the product_id. For example,
        // 'app_product_fast_apply {"product_id":42...' gives "42", and the web URL must then end
        // with "/page/product/42".
        assertTrue(web.getStringExtra("LOCAL_WEBINTENT").endsWith("/page/product/" + apply.replaceAll("\\D*(\\d+).*", "$1")));
        // While logged in, the header and the name open ActivitySetting instead of LoginActivity.
        opens(b.ivHeader, ActivitySetting.class);
        opens(b.tvUsername, ActivitySetting.class);
        opens(b.rlApplyrecord, ActivityApplyRecord.class);
    }

    @Test
    public void inviteAndShareScreenShareThroughWeChat() throws Exception {
        open();
        List<Object> sent = new ArrayList<>();
        // Only calls made after this line are recorded, because the proxy replaces the static api.
        Activity_Home.api = recording(Activity_Home.api, sent);
        // Chat first, then friends. Each time the invite popup must show, dim the window to 0.5
        // alpha and close after the pick, which gives the session-then-timeline order that
        // sharedBoth expects.
        for (int item : new int[]{R.id.linear_tochart, R.id.linear_tofrends}) {
            b.rlInvite.performClick();
            PopupWindow pop = shadowOf(home.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            assertEquals(0.5f, home.getWindow().getAttributes().alpha, 0f);
            pop.getContentView().findViewById(item).performClick();
            assertFalse(pop.isShowing());
        }
        sharedBoth(sent);

        ActivityShare share = Robolectric.buildActivity(ActivityShare.class).setup().get();
        // The list is cleared so that sharedBoth sees only the two requests from ActivityShare,
        // which uses its own static api.
        sent.clear();
        ActivityShare.api = recording(ActivityShare.api, sent);
        share.findViewById(R.id.linear_tochart).performClick();
        share.findViewById(R.id.linear_tofrends).performClick();
        sharedBoth(sent);
        share.findViewById(R.id.ll_back).performClick();
        assertTrue(share.isFinishing());
    }
}
