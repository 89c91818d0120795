/*
 * Clips the image to a rounded rectangle. onSizeChanged rebuilds a path that covers the whole view
 * with 8dp corners, and onDraw clips to that path around the normal ImageView drawing.
 */
package com.veldevik.akee.ddxloan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside rounded corners.
 */
public class ShapedImageView extends ImageView {

    private final Path mPath = new Path();
    private final float mRadius;

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // Rebuilt on each size change because the path is in pixels of the current bounds.
        mPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving before the clip and restoring after it keeps the clip from outlasting this draw.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
