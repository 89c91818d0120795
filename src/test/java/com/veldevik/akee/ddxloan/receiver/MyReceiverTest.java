/*
 * Drives MyReceiver.onReceive directly with intents named under the push SDK's action prefix.
 * Every Logger message is captured through an adapter that is installed before each test and
 * removed after it, so assertions can search the captured text. send builds and delivers one
 * intent and returns the next activity the application started. opened wraps send for the
 * notification-opened action and also checks the launch flags. One test checks the log line
 * written for each kind of action; the other checks which screen each message_type in the extra
 * JSON opens.
 */
package com.veldevik.akee.ddxloan.receiver;

import android.app.Application;
import android.content.Intent;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.Activity_Home;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.loan.LoanApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * Prefix shared by actions and extra keys: send inserts "intent." after it for actions, while
     * extras use it directly, as in P + "EXTRA".
     */
    private static final String P = "cn.jpush.android.";
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> logged = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing first leaves the capturing adapter as the only receiver, and isLoggable
        // returning true lets every priority through to log.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new LogAdapter() {
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the adapter so later tests do not keep writing into this instance's list.
        Logger.clearLogAdapters();
    }

    private Intent send(String action, String extra) {
        // An action containing a dot is used as given, so "other.ACTION" stays as it is while
        // "NOTIFICATION_OPENED" becomes P + "intent.NOTIFICATION_OPENED". EXTRA and ALERT are
        // always attached, and the ALERT text is what opened web pages must carry as
        // LOCAL_WEBTITLE.
        Intent i = new Intent(action.contains(".") ? action : P + "intent." + action).putExtra(P + "EXTRA", extra).putExtra(P + "ALERT", "新品上线");
        new MyReceiver().onReceive(app, i);
        // getNextStartedActivity removes the oldest unread started intent from the queue and
        // returns null when there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent opened(String extra) {
        Intent started = send("NOTIFICATION_OPENED", extra);
        // Code started from a receiver has no activity context, so a started activity must carry
        // FLAG_ACTIVITY_NEW_TASK. A null is let through so callers can assert that nothing opened.
        if (started != null) assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    private boolean logs(String text) {
        // Substring match: a line only has to appear somewhere inside one captured message.
        for (String m : logged) if (m.contains(text)) return true;
        return false;
    }

    @Test
    public void eachActionLogs() {
        new MyReceiver().onReceive(app, new Intent(P + "intent.REGISTRATION").putExtra(P + "REGISTRATION_ID", "rid-42"));
        new MyReceiver().onReceive(app, new Intent(P + "intent.MESSAGE_RECEIVED").putExtra(P + "MESSAGE", "自定义消息"));
        new MyReceiver().onReceive(app, new Intent(P + "intent.NOTIFICATION_RECEIVED").putExtra(P + "NOTIFICATION_ID", 7));
        send("ACTION_RICHPUSH_CALLBACK", "{\"rich\":1}");
        new MyReceiver().onReceive(app, new Intent(P + "intent.CONNECTION").putExtra(P + "CONNECTION_CHANGE", true));
        // A dotted action takes the unhandled branch, and the expected lines include each key and
        // value of the EXTRA JSON written as "k - v".
        send("other.ACTION", "{\"k\":\"v\"}");
        String[] lines = {"接收Registration Id : rid-42", "自定义消息: 自定义消息", "通知的ID: 7", "RICH PUSH CALLBACK: {\"rich\":1}",
                "connected state change to true", "Unhandled intent - other.ACTION", "value: [k - v]"};
        for (String line : lines) assertTrue(line, logs(line));
        opened("{\"message_type\":3}");
        assertTrue(logs("用户点击打开了通知"));
    }

    @Test
    public void openedNotificationOpensTheScreenOfItsMessageType() {
        Intent web = opened("{\"message_type\":0,\"message_value\":\"http://127.0.0.1:8787/page/product/1\"}");
        assertEquals(ActivityLocalWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8787/page/product/1", web.getStringExtra("LOCAL_WEBINTENT"));
        assertEquals("新品上线", web.getStringExtra("LOCAL_WEBTITLE"));
        // Without message_value, type 0 still opens the web screen, using a fixed default address.
        assertEquals("https://www.baidu.com/", opened("{\"message_type\":0}").getStringExtra("LOCAL_WEBINTENT"));
        Intent login = opened("{\"message_type\":1}");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("JP_LOGINNAME", 0));
        Intent pro = opened("{\"message_type\":2,\"message_value\":{\"id\":3,\"title\":\"极速分期\",\"rate\":\"1.5\"}}");
        assertEquals(LoanApplyActivity.class.getName(), pro.getComponent().getClassName());
        // The expected keys are in the order id, rate, title, while the input has id, title, rate,
        // so the extra is re-serialised rather than copied as raw text.
        assertEquals("{\"id\":3,\"rate\":\"1.5\",\"title\":\"极速分期\"}", pro.getStringExtra("PRODETAIL"));
        assertEquals(Activity_Home.class.getName(), opened("{\"message_type\":3}").getComponent().getClassName());
        // An unknown type, here 4, starts no activity.
        assertNull(opened("{\"message_type\":4}"));
        // Cleared so the count below sees only entries written by the malformed delivery.
        ShadowLog.clear();
        // Malformed JSON opens nothing and writes exactly one platform log entry under the JPcache
        // tag.
        assertNull(opened("{message_type"));
        assertEquals(1, ShadowLog.getLogsForTag("JPcache").size());
    }
}
