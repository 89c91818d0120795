/*
 * Shows a full-screen popup with the user agreement page in a web view, an agree button and a
 * close icon that both simply dismiss it. It dims the host activity window to half alpha at
 * construction, and the dismiss listener restores full alpha. The back key also dismisses it.
 */
package com.veldevik.akee.ddxloan.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.veldevik.akee.ddxloan.R;

public class UserMentPop extends PopupWindow{

    private View mContentView;
    private LocalWebView mWeb;
    private Button btnGo;
    private ImageView imgClose;
    private Activity mContext;

    public UserMentPop(Activity context){
        mContext = context;
        initPop();
    }

    private void initPop(){
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mLayoutInflater.inflate(R.layout.pop_useragreement, null);
        initView(mContentView);
        initListen();
        // Uses the whole display height, while the login popup uses half.
        int h = mContext.getWindowManager().getDefaultDisplay().getHeight();
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(mContentView);
        this.setWidth(w);
        this.setHeight(h);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.anim_pop_alpha);
        this.update();
        BitmapDrawable bw = new BitmapDrawable();
        this.setBackgroundDrawable(bw);
        backgroundAlpha(0.5f);
        this.setOnDismissListener(new poponDismissListener());
        // Back dismisses the popup; returning false leaves the key event unconsumed.
        mContentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                }
                return false;
            }
        });
    }

    private void initListen(){
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing records nothing and notifies no one; it only dismisses, exactly like
                // the close icon.
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView(View contentView){
        btnGo = (Button) contentView.findViewById(R.id.btn_agree);
        mWeb = (LocalWebView) contentView.findViewById(R.id.wv_popment);
        imgClose = (ImageView) contentView.findViewById(R.id.iv_popclose);
        // A plain WebViewClient keeps link navigation inside this web view rather than handing it
        // to another app. The page starts loading as soon as the popup is built, before it is
        // shown.
        mWeb.setWebViewClient(new WebViewClient());
        mWeb.loadUrl("http://m.agreement.example/html/user_agreement.html");
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            // Restores alpha 1, undoing the dimming applied in initPop whichever way the popup was
            // closed.
            backgroundAlpha(1f);
        }
    }
}
