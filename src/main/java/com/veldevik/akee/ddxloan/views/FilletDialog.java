/*
 * Creates a confirm dialog from dialog_fillet, gives the title's parent panel a white background
 * with 12dp corners, and fills in the message. Both buttons dismiss first and then call the
 * listener, with false for cancel and true for confirm, so the listener receives an already-closed
 * dialog. setTitle and setNegativeVisiable return the dialog, so they can be chained before
 * show().
 */
package com.veldevik.akee.ddxloan.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;

/**
 * Rounded confirm dialog: an optional title, the message, and cancel/confirm buttons. Either button reports to
 * the listener and closes the dialog.
 */
public class FilletDialog extends Dialog {

    /**
     * The title's parent view is the panel that receives the rounded background.
     */
    private TextView mTvTitle;
    private View mCancel, mDivider;

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * Both buttons call the listener without a null check, so it must be non-null.
     */
    public FilletDialog(Context context, int themeResId, String message, final OnDialogClickListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_fillet);
        mTvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // 12dp converted to pixels: 24 px at density 2.0.
        bg.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        ((View) mTvTitle.getParent()).setBackgroundDrawable(bg);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        mCancel = findViewById(R.id.tv_dialog_cancel);
        mDivider = findViewById(R.id.v_dialog_divider);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(FilletDialog.this, false);
            }
        });
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(FilletDialog.this, true);
            }
        });
    }

    public FilletDialog setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public FilletDialog setNegativeVisiable(boolean visible) {
        mCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider follows the cancel button's visibility.
        mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
