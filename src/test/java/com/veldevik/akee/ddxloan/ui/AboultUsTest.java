/*
 * Opens the about-us activity under Robolectric and checks four things: the storage permission
 * request at start, the copy button, saving an image on long press, and the back button. confirm
 * polls for a dialog showing a given message, letting the main looper run through
 * AppTesting.settle, and then clicks that dialog's confirm view. Every step that starts another
 * activity is read through the shadow's started-activity queue.
 */
package com.veldevik.akee.ddxloan.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.me.ActivityAboultUs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AboultUsTest {

    /** Waits up to 5 s for the dialog with this message and confirms it. */
    private static void confirm(String message) throws Exception {
        // Fifty tries with a 100 ms settle each give the 5 s bound stated above.
        for (int t = 0; t < 50; t++) {
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog can be an older one or one that is not showing yet, so both the
            // showing state and the message text must match before it is confirmed.
            if (d != null && d.isShowing() && message.equals(((TextView) d.findViewById(R.id.tv_dialog_message)).getText().toString())) {
                d.findViewById(R.id.tv_dialog_confirm).performClick();
                return;
            }
            AppTesting.settle(100);
        }
        throw new AssertionError("no dialog " + message);
    }

    @Test
    public void copyOpensQqGroupAndLongPressSavesTheWeChatImage() throws Exception {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ActivityAboultUs a = Robolectric.buildActivity(ActivityAboultUs.class).setup().get();
        // Start-up asks for write and read external storage together, with request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(Arrays.asList(write, Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        while (shadowOf(a).getNextStartedActivity() != null) ;

        a.mViewBinding.btnAboultCopyq.performClick();
        // The copy button puts the fixed number on the clipboard before the dialog appears.
        assertEquals("123456789", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        confirm("QQ已复制，是打开QQ搜索？");
        // Confirming starts an activity whose data URI must have the expected scheme prefix and
        // end with the encoded key parameter. nextStarted waits up to 1000 ms.
        String qq = AppTesting.nextStarted(a, 1000).getDataString();
        assertTrue(qq, qq.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && qq.endsWith("k%3DQQ_GROUP_KEY_PLACEHOLDER"));

        // Write permission is granted only now, after start-up, so the save triggered below finds
        // it granted.
        shadowOf(a.getApplication()).grantPermissions(write);
        // With activity checking on, an intent that resolves to no activity fails instead of just
        // being recorded. The toast asserted below follows from that failure.
        shadowOf(a.getApplication()).checkActivities(true);
        a.mViewBinding.ivAboultWx.performLongClick();
        confirm("图片已保存，是否打开微信关注？");
        // The save must leave exactly one file, named IMG_ followed by digits and .jpg, in the
        // public pictures folder.
        String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].matches("IMG_\\d+\\.jpg"));
        assertEquals("请检查是否已安装微信", ShadowToast.getTextOfLatestToast());
        a.mViewBinding.llBack.performClick();
        assertTrue(a.isFinishing());
    }
}
