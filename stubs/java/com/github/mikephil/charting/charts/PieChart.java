// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a pie drawn from the given slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's PieChart (that library is not served here), with only what
 * zbill's MonthChartFragment calls: it draws the given slices as a ring and reports which slice
 * was tapped.
 */
public class PieChart extends View {

    public interface OnSliceClickListener {
        void onSliceClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float[] values = new float[0];
    private int[] colors = new int[0];
    private float total;
    private OnSliceClickListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float[] values, int[] colors) {
        this.values = values;
        this.colors = colors;
        total = 0;
        for (float v : values) total += v;
        invalidate();
    }

    public void setOnSliceClickListener(OnSliceClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float start = -90;
        for (int i = 0; i < values.length && total > 0; i++) {
            float sweep = values[i] / total * 360;
            paint.setColor(colors[i]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(oval.centerX(), oval.centerY(), r * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double d = Math.sqrt(dx * dx + dy * dy);
        if (listener == null || total <= 0 || d > Math.min(getWidth(), getHeight()) / 2f) return true;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
        float end = 0;
        for (int i = 0; i < values.length; i++) {
            end += values[i] / total * 360;
            if (angle < end || i == values.length - 1) {
                listener.onSliceClick(i);
                break;
            }
        }
        return performClick();
    }
}
