/*
 * Robolectric tests of LoginPop, the popup that Activity_Home shows at start. Each test sets
 * App.LOGINFLAG to 0, builds the home screen and takes the latest popup. tap() clicks a view and
 * waits for one exact toast, so each step is checked by the message it produces. The tests cover a
 * full voice-code login against the stub ApiServer, the order in which empty and bad input is
 * rejected, and the agreement popup and close button.
 */
package com.veldevik.akee.ddxloan.views;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.Activity_Home;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LoginPopTest {
    private ApiServer server;
    private Activity home;
    private PopupWindow pop;

    @Before
    public void setUp() throws Exception {
        // The server is kept so the test can ask it for the code it issued.
        server = AppTesting.startServer();
        // LOGINFLAG 0 makes the home screen show the login popup; the last test shows that 1 does
        // not.
        App.LOGINFLAG = 0;
        home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        pop = latest();
    }

    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private TextView tv(int id) {
        return (TextView) pop.getContentView().findViewById(id);
    }

    private void tap(int id, String toast) throws Exception {
        // Earlier toasts are cleared, so an old toast with the same text cannot satisfy the wait.
        // Each step waits up to 8000.
        ShadowToast.reset();
        tv(id).performClick();
        AppTesting.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    @Test
    public void shownAtStartLogsInByVoiceCode() throws Exception {
        assertTrue(pop instanceof LoginPop && pop.isShowing());
        assertEquals(0.5f, home.getWindow().getAttributes().alpha, 0f);
        tv(R.id.et_number).setText("13800003101");
        tap(R.id.tv_login_getcode, "验证码已发送，请注意查收短信");
        // After a code is requested, the countdown view is shown in place of the get-code button.
        assertEquals(View.VISIBLE, tv(R.id.tv_login_thread).getVisibility());
        assertEquals(View.GONE, tv(R.id.tv_login_getcode).getVisibility());
        tap(R.id.tv_login_voice, "语音验证码已拨出，请注意接听来电");
        assertEquals(View.VISIBLE, tv(R.id.tv_login_threadv).getVisibility());
        // The stub server returns the code it issued for this number, and that code must be four
        // characters long.
        String code = server.codeFor("13800003101");
        assertEquals(4, code.length());
        tv(R.id.et_code).setText(code);
        tv(R.id.btn_login).performClick();
        // A correct code closes the popup. The flag becomes 1, a 32-character token is stored, the
        // full unmasked number is saved as the name, and a user id is stored.
        AppTesting.until(() -> !pop.isShowing(), 8000);
        assertEquals(1, App.LOGINFLAG);
        assertEquals(32, ((String) SharedPreferencesUtil.getData("SP_USERTOKEN", "")).length());
        assertEquals("13800003101", SharedPreferencesUtil.getData("SP_USERNAME", ""));
        assertFalse(((String) SharedPreferencesUtil.getData("SP_USERID", "")).isEmpty());
        // The first JPushInterface log line must end with the alias "reg_user".
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").get(0).msg.endsWith("alias=reg_user"));
        // The window dimmed to 0.5 while the popup was shown is restored to full alpha.
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0f);
        // After login, the get-code button is visible again.
        assertEquals(View.VISIBLE, tv(R.id.tv_login_getcode).getVisibility());
    }

    @Test
    public void emptyFieldChecksAndServerFailureReachTheScreen() throws Exception {
        // With no number entered, each of these five buttons reports the same empty-number toast.
        for (int id : new int[]{R.id.tv_login_getcode, R.id.tv_login_resendcode, R.id.tv_login_voice, R.id.tv_login_resendv, R.id.btn_login}) {
            tap(id, "手机号不能为空");
        }
        // The first two toasts for this number come from the code buttons. The login button checks
        // for an empty code before it checks the number, then the number format, and then whether
        // a code was requested.
        tv(R.id.et_number).setText("12800003102");
        tap(R.id.tv_login_getcode, "手机号错误");
        tap(R.id.tv_login_voice, "手机号错误");
        tap(R.id.btn_login, "验证码不能为空");
        tv(R.id.et_code).setText("1234");
        tap(R.id.btn_login, "请输入正确的手机号");
        tv(R.id.et_number).setText("13800003102");
        tap(R.id.btn_login, "请先获取验证码");
        // None of these steps logs in or closes the popup.
        assertTrue(pop.isShowing());
        assertEquals(0, App.LOGINFLAG);
    }

    @Test
    public void protocolOpensAgreementAndCloseDismisses() throws Exception {
        tv(R.id.tv_login_protocol).performClick();
        PopupWindow agreement = latest();
        // The protocol link opens a UserMentPop on top, and its agree button closes it.
        assertTrue(agreement instanceof UserMentPop && agreement.isShowing());
        agreement.getContentView().findViewById(R.id.btn_agree).performClick();
        assertFalse(agreement.isShowing());
        pop.getContentView().findViewById(R.id.iv_loginpop_close).performClick();
        assertFalse(pop.isShowing());
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0f);
        // With LOGINFLAG 1, a new home screen shows no popup, so the latest popup is still the
        // agreement.
        App.LOGINFLAG = 1;
        Robolectric.buildActivity(Activity_Home.class).setup();
        assertTrue(latest() == agreement);
        App.LOGINFLAG = 0;
        // A stored token also prevents the popup, even with LOGINFLAG 0.
        SharedPreferencesUtil.saveData("SP_USERTOKEN", "t");
        Robolectric.buildActivity(Activity_Home.class).setup();
        assertTrue(latest() == agreement);
    }
}
