/*
 * Robolectric tests of ActivitySetting, both on its own and when opened from the Me tab of
 * Activity_Home. The first test seeds the cache directory and checks each settings row. The second
 * stores a logged-in user, reaches settings through the Me header, logs out, and checks both the
 * stored values and the Me screen.
 */
package com.veldevik.akee.ddxloan.ui;

import android.app.Dialog;
import android.app.Fragment;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.ui.me.ActivitySetting;
import com.veldevik.akee.ddxloan.ui.me.MeFragment;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SettingTest {

    private static String sp(String key) {
        // "unset" is passed as the default, so a key that reads back empty can be told apart from
        // one that reads back as "unset".
        return SharedPreferencesUtil.getData(key, "unset").toString();
    }

    @Test
    public void loggedOutShowsCacheVersionAndLoginAndItsItemsWork() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            // Writes 2048 bytes to the cache directory. 2048 / 1024 = 2, which the cache row shows
            // as "2.00K".
            out.write(new byte[2048]);
        }
        ActivitySetting s = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertEquals("2.00K", s.mViewBinding.tvCache.getText().toString());
        assertEquals("当前版本V1.0.1", s.mViewBinding.tvVersion.getText().toString());
        // While logged out, the button reads "前去登录" and opens LoginActivity. After EventObj(2) is
        // posted, it switches to "退出登录".
        assertEquals("前去登录", s.mViewBinding.btnSettingOut.getText().toString());
        s.mViewBinding.btnSettingOut.performClick();
        assertEquals(LoginActivity.class.getName(), AppTesting.nextStarted(s, 1000).getComponent().getClassName());
        EventBus.getDefault().post(new EventObj(2));
        assertEquals("退出登录", s.mViewBinding.btnSettingOut.getText().toString());

        s.mViewBinding.rlCleancache.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming the clear-cache dialog must reset the label to "0.00K" and leave the cache
        // directory empty.
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("0.00K", s.mViewBinding.tvCache.getText().toString());
        assertEquals(0, s.getCacheDir().list().length);
        s.mViewBinding.rlVersion.performClick();
        // The version and evaluation rows only show toasts.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        s.mViewBinding.rlEvalution.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("此功能正在完善"));
        s.mViewBinding.llBack.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndMeShowsLogin() throws Exception {
        // Only this test reaches Activity_Home, so only this test starts the server.
        AppTesting.startServer();
        SharedPreferencesUtil.saveData("SP_USERTOKEN", AppTesting.token("13900000212"));
        SharedPreferencesUtil.saveData("SP_USERNAME", "139****0212");
        SharedPreferencesUtil.saveData("SP_USERID", "7");
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        home.findViewById(R.id.deepbar_aboultmeview).performClick();
        AppTesting.settle(1000);
        MeFragment me = null;
        // The last attached MeFragment is used. If none is found, me stays null and the next line
        // throws.
        for (Fragment f : home.getFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        assertEquals("139****0212", me.mViewBinding.tvUsername.getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Intents started during setup were drained above, so nextStarted returns the one from
        // this header tap.
        me.mViewBinding.ivHeader.performClick();
        ActivitySetting s = (ActivitySetting) AppTesting.launch(AppTesting.nextStarted(home, 1000));
        assertEquals("退出登录", s.mViewBinding.btnSettingOut.getText().toString());
        s.mViewBinding.btnSettingOut.performClick();
        // After logout, the token and id must read back empty and the name must be "点击登录". The
        // joined string is then "" + "|" + "点击登录" + "|" + "", which gives "|点击登录|".
        assertEquals("|点击登录|", sp("SP_USERTOKEN") + "|" + sp("SP_USERNAME") + "|" + sp("SP_USERID"));
        assertTrue(s.isFinishing());
        // The Me screen already shows the logged-out name, without being reopened.
        assertEquals("点击登录", me.mViewBinding.tvUsername.getText().toString());
    }
}
