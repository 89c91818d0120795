/*
 * Robolectric tests that drive the bookkeeping screens through their views: each test builds a
 * MainActivity home in setUp, then taps views by id, fills EditTexts and checks toasts, whether
 * screens finish, and the texts they show. Screens reached from the home's bottom row go through
 * open(), which checks the class of the next started intent and launches it. Screens reached
 * another way are built directly with screen(). Each test makes its own user name, so a
 * registration never meets an account left on the server by another test. submit() polls until a
 * new toast appears, because the results of login, register, reset and save come after the tap
 * returns.
 */
package com.veldevik.akee.ddxloan.zbill;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.ActivitySplash;
import com.veldevik.akee.ddxloan.zbill.model.UserModel;
import com.veldevik.akee.ddxloan.zbill.ui.activity.ActivitySetting;
import com.veldevik.akee.ddxloan.zbill.ui.activity.ForgetPasswordActivity;
import com.veldevik.akee.ddxloan.zbill.ui.activity.LoginActivity;
import com.veldevik.akee.ddxloan.zbill.ui.activity.MainActivity;
import com.veldevik.akee.ddxloan.zbill.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bookkeeping app's start, its user account against the local server, settings and about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ZbillUserTest {
    /**
     * Kept so that open() and userLabel() can cycle the home through pause and resume; main is the
     * activity it controls.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;
    private String name;

    @Before
    public void setUp() throws Exception {
        AppTesting.startServer();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        // nanoTime gives a fresh name each run, such as "u123456789", and the email is built from
        // it as name + "@x.cn".
        name = "u" + System.nanoTime();
    }

    @Test
    public void splashWithState1OpensBookkeepingHome() throws Exception {
        // The property is set before the splash is built and cleared in finally, so no other test
        // run in the same JVM sees it.
        System.setProperty("apistub.state", "1");
        try {
            Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
            // The splash is given a limit of 10000, where every other nextStarted call uses 1000.
            Intent next = AppTesting.nextStarted(splash, 10000);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            String shown = AppTesting.texts(AppTesting.launch(next).getWindow().getDecorView());
            assertTrue(shown, shown.contains("明细") && shown.contains("分类管理"));
        } finally {
            System.clearProperty("apistub.state");
        }
    }

    @Test
    public void registerFromHomeSignsIn() throws Exception {
        Activity login = open(R.id.t_user, LoginActivity.class);
        fill(login, R.id.et_username, name, R.id.et_password, "pw1", R.id.et_email, name + "@x.cn");
        submit(login, R.id.btn_register);
        // The welcome toast ends with the name just registered, which shows the account was
        // created and signed in.
        assertEquals("欢迎，" + name, ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The home's user button now shows the user name instead of the sign-in label checked
        // after logout.
        assertEquals(name, userLabel());
        Activity info = open(R.id.t_user, UserInfoActivity.class);
        assertEquals("用户名：" + name, text(info, R.id.t_username));
        assertEquals(name + "@x.cn", text(info, R.id.et_email));
    }

    @Test
    public void logOutThenLogIn() throws Exception {
        register("pw1");
        Activity info = open(R.id.t_user, UserInfoActivity.class);
        tap(info, R.id.btn_logout);
        // Logging out finishes the info screen, and the home's label falls back to "登录".
        assertTrue(info.isFinishing());
        assertEquals("登录", userLabel());
        Activity login = open(R.id.t_user, LoginActivity.class);
        fill(login, R.id.et_username, name, R.id.et_password, "pw1");
        submit(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals(name, userLabel());
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        register("pw1");
        // The login screen is built directly, and this same instance is used again after the reset
        // screen finishes.
        Activity login = screen(LoginActivity.class);
        tap(login, R.id.t_forget);
        // The t_forget tap starts the reset screen; its intent is read from login and launched
        // here.
        Activity forget = AppTesting.launch(AppTesting.nextStarted(login, 1000));
        fill(forget, R.id.et_username, name, R.id.et_email, name + "@x.cn", R.id.et_password, "pw2");
        submit(forget, R.id.btn_reset);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The new password "pw2" must now be accepted on the login screen kept from before the
        // reset.
        fill(login, R.id.et_username, name, R.id.et_password, "pw2");
        submit(login, R.id.btn_login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void changeDetailsKeptOnServer() throws Exception {
        register("pw1");
        Activity info = open(R.id.t_user, UserInfoActivity.class);
        fill(info, R.id.et_nickname, "小明", R.id.et_email, "new@x.cn");
        submit(info, R.id.btn_save);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", userLabel());
        // Signing out through UserModel rather than the button; the login that follows must bring
        // back the saved nickname and email.
        new UserModel(main).logout();
        Activity login = screen(LoginActivity.class);
        fill(login, R.id.et_username, name, R.id.et_password, "pw1");
        submit(login, R.id.btn_login);
        assertEquals("小明", userLabel());
        assertEquals("new@x.cn", text(open(R.id.t_user, UserInfoActivity.class), R.id.et_email));
    }

    @Test
    public void settingsScreen() throws Exception {
        File junk = new File(main.getCacheDir(), "junk");
        // A 4096-byte file in the cache directory makes the shown cache size non-zero, so the
        // "0.00K" shown after clearing shows that the clear worked.
        new FileOutputStream(junk).write(new byte[4096]);
        Activity set = open(R.id.t_setting, ActivitySetting.class);
        assertEquals(View.GONE, set.findViewById(R.id.btn_setting_out).getVisibility());
        assertEquals("当前版本V" + version(), text(set, R.id.tv_version));
        tap(set, R.id.rl_version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse("0.00K".equals(text(set, R.id.tv_cache)));
        tap(set, R.id.rl_cleancache);
        // Clearing waits for the confirm button of the dialog opened by the tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("0.00K", text(set, R.id.tv_cache));
        assertFalse(junk.exists());
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        // The class of the about screen is not checked, so null is passed.
        String shown = AppTesting.texts(open(R.id.t_about, null).getWindow().getDecorView());
        assertTrue(shown, shown.contains(main.getString(R.string.zbill_app_name) + " | 版本 V" + version()));
    }

    @Test
    public void emptyFieldsWrongPasswordAndWrongEmailRefused() throws Exception {
        register("pw1");
        Activity login = screen(LoginActivity.class);
        submit(login, R.id.btn_login);
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        fill(login, R.id.et_username, name, R.id.et_password, "pw1");
        // Username and password are filled, but et_email is still empty on this new screen, so
        // register is refused.
        submit(login, R.id.btn_register);
        assertEquals("请输入用户名、密码和邮箱", ShadowToast.getTextOfLatestToast());
        // Only the password changes; the user name entered earlier stays in its field.
        fill(login, R.id.et_password, "bad");
        submit(login, R.id.btn_login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        Activity forget = screen(ForgetPasswordActivity.class);
        submit(forget, R.id.btn_reset);
        assertEquals("请输入用户名、邮箱和新密码", ShadowToast.getTextOfLatestToast());
        fill(forget, R.id.et_username, name, R.id.et_email, "bad@x.cn", R.id.et_password, "pw2");
        submit(forget, R.id.btn_reset);
        assertEquals("用户名与邮箱不匹配", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    /**
     * Registers the test's user from a directly built login screen, using the same name and email
     * pattern as registerFromHomeSignsIn.
     */
    private void register(String pw) throws Exception {
        Activity login = screen(LoginActivity.class);
        fill(login, R.id.et_username, name, R.id.et_password, pw, R.id.et_email, name + "@x.cn");
        submit(login, R.id.btn_register);
        assertTrue(login.isFinishing());
    }

    /** Taps a button of the home's bottom row and opens the screen it starts (of the given class, if one). */
    private Activity open(int id, Class<?> expected) throws Exception {
        // The home is paused and resumed before each tap so it shows the state left by screens
        // launched earlier.
        home.pause().resume();
        tap(main, id);
        Intent next = AppTesting.nextStarted(main, 1000);
        // A null expected class skips only the class check; the screen is still launched.
        if (expected != null) assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppTesting.launch(next);
    }

    private String userLabel() {
        // Resuming refreshes the label: "登录" when no one is signed in, the name after registering,
        // or the nickname once one is saved.
        home.pause().resume();
        return text(main, R.id.t_user);
    }

    private String version() throws Exception {
        // Read from the package manager, the same version the settings and about screens are
        // compared against.
        return main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
    }

    private static Activity screen(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * idText alternates view id and text, as in (id1, text1, id2, text2). An odd count throws
     * ArrayIndexOutOfBoundsException, and a wrong element type throws ClassCastException.
     */
    private static void fill(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    /** Taps the button and waits for the toast every outcome shows. */
    private static void submit(Activity a, int button) throws Exception {
        // The toast count is taken before the tap, so only a toast that comes after the tap ends
        // the wait.
        int shown = ShadowToast.shownToastCount();
        tap(a, button);
        // Up to 50 rounds of settle(100). If no toast comes, the loop ends quietly and the
        // caller's assertion then reads an older toast.
        for (int t = 0; t < 50 && ShadowToast.shownToastCount() == shown; t++) AppTesting.settle(100);
    }

    /** Taps a view and lets the main looper run (the bindings ignore a second tap within the same frame). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller checks views or intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
