/*
 * Shows a full-width, content-height share popup with two targets. A click on either target
 * reports the choice to a listener as a boolean: false for the chart layout, true for the friends
 * layout. The host activity window is dimmed to half alpha when the popup is built and restored on
 * dismiss. A touch released above a given child of the layout also closes the popup.
 */
package com.veldevik.akee.ddxloan.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.veldevik.akee.ddxloan.R;

public class SharePop extends PopupWindow {

    private View mPopView;
    private Activity mContext;
    private LinearLayout toChart, toFrends;
    private OnPopItemClickListener mListener;

    /**
     * Must be called before either target is clicked, because the click handlers call the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnPopItemClickListener listener){
        mListener = listener;
    }

    public interface OnPopItemClickListener{
        void setOnItemClick(boolean tof);
    }

    public void attachData(){

    }

    public SharePop(Activity context) {
        super(context);
        mContext = context;
        init();
        setPopupWindow();
    }
    
    private void init(){
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
        toChart = (LinearLayout) mPopView.findViewById(R.id.linear_tochart);
        toFrends = (LinearLayout) mPopView.findViewById(R.id.linear_tofrends);
        toChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.setOnItemClick(false);
            }
        });
        toFrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.setOnItemClick(true);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);// 设置背景
        // Dimming happens at construction rather than when the popup is shown; the dismiss
        // listener undoes it.
        backgroundAlpha(0.5f);
        this.setOnDismissListener(new poponDismissListener());
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The child's top and the touch y are both in the popup view's coordinates. With a
                // top of 300, a release at y 120 dismisses and one at 350 does not.
                int height = mPopView.findViewById(R.id.ll_applytime).getTop();// 获取pop布局中ll_applytime的top值
                int y=(int) event.getY();// 获得触摸位置的Y坐标
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();// 点击ll_applytime上方区域时关闭窗口
                    }
                }
                // Returning true consumes every touch on the root view, including those that do
                // not dismiss.
                return true;
            }

        });

    }

    class poponDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            // Restores full alpha however the popup was closed.
            backgroundAlpha(1f);
        }
    }
}
