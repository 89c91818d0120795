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

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (that library is not served here), with only what
 * zbill's MonthChartFragment calls: it draws the given slices as a ring and reports which slice
 * was tapped (a tap off the pie selects nothing).
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private float total;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        total = 0;
        for (PieEntry e : data.getDataSet().getValues()) total += e.getY();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data set, this throws here, while MPAndroidChart's chart draws its no-data text
        // instead.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float start = -90;
        for (int i = 0; total > 0 && i < data.getDataSet().getValues().size(); i++) {
            float sweep = data.getDataSet().getValues().get(i).getY() / total * 360;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        // The hole is fixed at 60% of the radius and white; MPAndroidChart's default hole is 50%,
        // and setHoleRadius there can change it.
        canvas.drawCircle(oval.centerX(), oval.centerY(), r * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double d = Math.sqrt(dx * dx + dy * dy);
        if (listener == null) return true;
        if (total <= 0 || d > Math.min(getWidth(), getHeight()) / 2f) {
            listener.onNothingSelected();
            return true;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
        List<PieEntry> values = data.getDataSet().getValues();
        float end = 0;
        for (int i = 0; i < values.size(); i++) {
            end += values.get(i).getY() / total * 360;
            if (angle < end || i == values.size() - 1) {
                listener.onValueSelected(values.get(i), new Highlight(i));
                break;
            }
        }
        return performClick();
    }
}
