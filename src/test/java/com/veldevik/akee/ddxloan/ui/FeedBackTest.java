/*
 * Tests the feedback form under Robolectric. open saves a token, empty for a guest, before
 * building the activity. send fills the title and content, taps send, waits, and returns the last
 * recorded request, or null when none was added. A guest sends app_submit_suggest without a token
 * and a logged-in user sends app_submit_suggests with one. Success shows a thank-you dialog; empty
 * content shows a toast instead of sending.
 */
package com.veldevik.akee.ddxloan.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.me.ActivityAboultUs;
import com.veldevik.akee.ddxloan.ui.me.ActivityFeedBack;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.FilletDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class FeedBackTest {
    private ActivityFeedBack f;

    @Before
    public void setUp() throws Exception {
        AppTesting.startServer();
        AppTesting.recordRequests();
    }

    private void open(String token) {
        SharedPreferencesUtil.saveData("SP_USERTOKEN", token);
        f = Robolectric.buildActivity(ActivityFeedBack.class).setup().get();
    }

    /** Fills the form and taps send; the request the app sent, or null. */
    private String send(String title, String content) throws Exception {
        f.mViewBinding.etTheme.setText(title);
        f.mViewBinding.etContent.setText(content);
        // Comparing sizes keeps a request recorded before this tap from being returned.
        int before = AppTesting.SENT.size();
        f.mViewBinding.btnFeed.performClick();
        AppTesting.settle(1000);
        return AppTesting.SENT.size() > before ? AppTesting.SENT.get(AppTesting.SENT.size() - 1) : null;
    }

    @Test
    public void suggestionWithoutTokenThanksThenOpensAboutUs() throws Exception {
        open("");
        // Tapping the content area moves focus into the content field.
        f.mViewBinding.llContent.performClick();
        assertTrue(f.mViewBinding.etContent.isFocused());
        // A blank title is replaced by the default title, and the content is trimmed of its
        // surrounding spaces.
        assertEquals("app_submit_suggest {\"suggest\":\"希望额度再高一点\",\"title\":\"无主题\"}", send("  ", " 希望额度再高一点 "));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的建议已提交，我们将尽快完善", ((TextView) d.findViewById(R.id.tv_dialog_message)).getText().toString());
        d.findViewById(R.id.tv_dialog_confirm).performClick();
        // Confirming the thank-you dialog opens about-us and finishes the feedback screen.
        assertEquals(ActivityAboultUs.class.getName(), AppTesting.nextStarted(f, 1000).getComponent().getClassName());
        assertTrue(f.isFinishing());
    }

    @Test
    public void contentIsRequiredTokenUsesLoggedInRequestFailureShowsNothing() throws Exception {
        String token = AppTesting.token("13900000215");
        open(token);
        // Whitespace-only content counts as empty: no request is sent and a toast asks for
        // content.
        assertNull(send("标题", "   "));
        assertEquals("请先填写您的建议", ShadowToast.getTextOfLatestToast());
        assertEquals("app_submit_suggests {\"suggest\":\"提额\",\"title\":\"额度\"} Bearer " + token, send("额度", "提额"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FilletDialog);
        // The server does not know this token, so the request below is sent but fails.
        open("expired");
        int toasts = ShadowToast.shownToastCount();
        assertTrue(send("额度", "提额").endsWith("Bearer expired"));
        // A failed submit shows no FilletDialog, leaves the latest dialog hidden, and adds no
        // toast.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FilletDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        f.mViewBinding.llBack.performClick();
        assertTrue(f.isFinishing());
    }
}
