/*
 * Robolectric tests for LoginActivity against the local API server, which issues codes and tokens.
 * Before each test the server starts, the test registers on the default EventBus to collect
 * EventObj codes, and the screen opens with JP_LOGINNAME 0. tap clicks a view and waits for a
 * given toast text, code requests a code and checks that the server now holds a different one, and
 * login fills both fields and taps the login button. The tests cover the SMS code flow with its
 * countdown, the voice code flow opened with JP_LOGINNAME 1, input and server errors, and the
 * agreement popup.
 */
package com.veldevik.akee.ddxloan.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.UserMentPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LoginTest {
    /**
     * The server is kept so that codeFor can read the code it issued for a number.
     */
    private ApiServer server;
    private LoginActivity a;
    /**
     * onEvent appends each EventObj code posted while the test is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTesting.startServer();
        // The default EventBus is shared by the whole process, so registering here and
        // unregistering in @After keeps events from leaking into other tests.
        EventBus.getDefault().register(this);
        a = open(0);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventObj e) {
        events.add(e.getCode());
    }

    /**
     * JP_LOGINNAME 0 is the plain launch. voiceCodeFromPushOpensHomeAsNewTask uses 1, which makes
     * a login start Activity_Home instead of finishing.
     */
    private LoginActivity open(int jp) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("JP_LOGINNAME", jp)).setup().get();
    }

    private TextView tv(int id) {
        return (TextView) a.findViewById(id);
    }

    private void tap(int id, String toast) throws Exception {
        // Resetting first keeps a toast left from an earlier tap from satisfying the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Waits up to 8000 ms for the latest toast to equal the expected text.
        AppTesting.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    private void login(String phone, String code, String toast) throws Exception {
        tv(R.id.et_number).setText(phone);
        tv(R.id.et_code).setText(code);
        tap(R.id.btn_login, toast);
    }

    private String code(String phone, int id, String toast) throws Exception {
        // The code stored for the number is compared before and after the tap, so the assertion
        // holds only if the request issued a new one.
        String old = server.codeFor(phone);
        tv(R.id.et_number).setText(phone);
        tap(id, toast);
        String code = server.codeFor(phone);
        assertFalse(code.equals(old));
        return code;
    }

    @Test
    public void smsCodeLogsInAndFinishes() throws Exception {
        code("13800003001", R.id.tv_login_getcode, "验证码已发送，请注意查收短信");
        assertEquals(View.VISIBLE, tv(R.id.tv_login_thread).getVisibility());
        assertEquals(View.GONE, tv(R.id.tv_login_getcode).getVisibility());
        // While counting down, the screen shows the seconds left in tv_login_thread and hides the
        // button for getting a code.
        assertTrue(tv(R.id.tv_login_thread).getText().toString().matches("\\d+秒"));
        assertTrue(a.findViewById(R.id.et_code).isFocused());
        // Once the main looper has run on for 60 seconds the countdown is over, and the button
        // comes back as 重新发送.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, tv(R.id.tv_login_thread).getVisibility());
        assertEquals("重新发送", tv(R.id.tv_login_getcode).getText().toString());
        String code = code("13800003001", R.id.tv_login_resendcode, "验证码已发送，请注意查收短信");
        // SMS codes have 6 digits; voice codes have 4.
        assertEquals(6, code.length());
        tv(R.id.et_code).setText(code);
        a.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the screen and stores a 32-character token, the phone number
        // and a user id. It also sets the push alias and logs U_LOGIN to both analytics libraries.
        AppTesting.until(a::isFinishing, 8000);
        String token = (String) SharedPreferencesUtil.getData("SP_USERTOKEN", "");
        assertEquals(32, token.length());
        assertEquals("13800003001", SharedPreferencesUtil.getData("SP_USERNAME", ""));
        assertFalse(((String) SharedPreferencesUtil.getData("SP_USERID", "")).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").get(0).msg.endsWith("alias=reg_user"));
        assertTrue(MobclickAgent.CALLS.contains("onEvent U_LOGIN appchina登录"));
        assertTrue(StatService.CALLS.contains("onEvent U_LOGIN appchina登录"));
        // The first posted EventObj carries code 2, and no other screen is started.
        assertEquals(2, (int) events.get(0));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void voiceCodeFromPushOpensHomeAsNewTask() throws Exception {
        a = open(1);
        code("13800003002", R.id.tv_login_voice, "语音验证码已拨出，请注意接听来电");
        assertEquals(View.VISIBLE, tv(R.id.tv_login_threadv).getVisibility());
        assertEquals(View.GONE, tv(R.id.tv_login_voice).getVisibility());
        assertEquals(View.VISIBLE, tv(R.id.tv_login_getcode).getVisibility());
        String code = code("13800003002", R.id.tv_login_resendv, "语音验证码已拨出，请注意接听来电");
        assertEquals(4, code.length());
        tv(R.id.et_code).setText(code);
        a.findViewById(R.id.btn_login).performClick();
        Intent home = AppTesting.nextStarted(a, 8000);
        assertEquals(Activity_Home.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK | CLEAR_TASK, and the login screen itself is not
        // finished.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertFalse(a.isFinishing());
    }

    @Test
    public void phoneAndCodeChecksAndServerFailuresReachTheScreen() throws Exception {
        // All five buttons check the phone number before anything else: an empty number gives
        // 手机号不能为空 and 12800003003 gives 手机号错误.
        int[] needPhone = {R.id.tv_login_getcode, R.id.tv_login_resendcode, R.id.tv_login_voice, R.id.tv_login_resendv, R.id.btn_login};
        for (String phone : new String[]{"", "12800003003"}) {
            tv(R.id.et_number).setText(phone);
            for (int id : needPhone) tap(id, phone.isEmpty() ? "手机号不能为空" : "手机号错误");
        }
        // Rejected taps start neither the SMS nor the voice countdown.
        assertEquals(View.GONE, tv(R.id.tv_login_thread).getVisibility());
        assertEquals(View.GONE, tv(R.id.tv_login_threadv).getVisibility());
        // An empty code is refused before any request. A wrong code, tried after a real one was
        // issued, stores no token, posts no event and keeps the screen open.
        login("13800003003", "", "验证码不能为空");
        code("13800003003", R.id.tv_login_getcode, "验证码已发送，请注意查收短信");
        login("13800003003", "1", "验证码错误");
        AppTesting.settle(300);
        assertEquals("", SharedPreferencesUtil.getData("SP_USERTOKEN", ""));
        assertTrue(events.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void protocolOpensAgreementAndBackFinishes() {
        // Both the agree button and the close icon dismiss the agreement popup. Showing it dims
        // the window to 0.5 alpha, and closing it restores 1.
        for (int close : new int[]{R.id.btn_agree, R.id.iv_popclose}) {
            a.findViewById(R.id.tv_login_protocol).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop instanceof UserMentPop && pop.isShowing());
            assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0f);
            assertEquals("http://m.agreement.example/html/user_agreement.html",
                    shadowOf((WebView) pop.getContentView().findViewById(R.id.wv_popment)).getLastLoadedUrl());
            pop.getContentView().findViewById(close).performClick();
            assertFalse(pop.isShowing());
            assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
        }
        // iv_back finishes the login screen.
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
