package com.veldevik.akee.ddxloan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Filter menu. The last XML child is the panel: hidden after inflation, shown over the other
 * children (the content) by open() and hidden again by close().
 */
public class DropDownMenu extends FrameLayout {

    private View mPanel;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPanel = getChildAt(getChildCount() - 1);
        // The panel takes the touches over it, so the list below is not tapped through it.
        mPanel.setClickable(true);
        mPanel.setVisibility(GONE);
    }

    public void open() {
        mPanel.setVisibility(VISIBLE);
    }

    public void close() {
        mPanel.setVisibility(GONE);
    }

    public boolean isOpen() {
        return mPanel.getVisibility() == VISIBLE;
    }
}
