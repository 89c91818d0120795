// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x, not served here):
// the classic header, a state title with the last update time below it and a progress image
// (view id 3, as the app reads it) beside them.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    private final TextView mTvTitle;
    private final TextView mTvTime;
    private final ImageView mIvProgress;
    private DateFormat mFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.getDefault());
    private Date mLastTime;

    public ClassicsHeader(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout center = new LinearLayout(context);
        center.setId(1);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.DKGRAY);
        mTvTitle.setText("下拉可以刷新");
        mTvTime = new TextView(context);
        mTvTime.setTextColor(Color.GRAY);
        mTvTime.setTextSize(12);
        mTvTime.setVisibility(GONE);
        center.addView(mTvTitle);
        center.addView(mTvTime);
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(center, lpCenter);

        GradientDrawable progress = new GradientDrawable();
        progress.setShape(GradientDrawable.OVAL);
        progress.setStroke((int) (2 * dp), Color.GRAY);
        progress.setSize((int) (20 * dp), (int) (20 * dp));
        // The progress image is a plain grey ring that never spins, and no arrow is drawn. The
        // library's ClassicsHeader shows an arrow while pulling and animates its progress image
        // while refreshing.
        mIvProgress = new ImageView(context);
        mIvProgress.setId(3);
        mIvProgress.setImageDrawable(progress);
        mIvProgress.setVisibility(GONE);
        LayoutParams lpProgress = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpProgress.addRule(LEFT_OF, 1);
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.rightMargin = (int) (20 * dp);
        addView(mIvProgress, lpProgress);
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mTvTime.setText(mFormat.format(time));
        mTvTime.setVisibility(VISIBLE);
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mFormat = format;
        if (mLastTime != null) {
            mTvTime.setText(mFormat.format(mLastTime));
        }
        return this;
    }

    @Override
    public void onPulling(boolean release) {
        mTvTitle.setText(release ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onRefreshing() {
        mTvTitle.setText("正在刷新...");
        mIvProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish() {
        mTvTitle.setText("刷新完成");
        mIvProgress.setVisibility(GONE);
        setLastUpdateTime(new Date());
    }
}
