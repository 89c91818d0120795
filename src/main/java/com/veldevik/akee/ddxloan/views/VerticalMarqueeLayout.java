/*
 * Cycles child views upward inside a ViewAnimator. datas, builder and listener only store
 * settings. commit() inflates one child per datum and binds it through the builder, and
 * startScroll() posts a self-repeating runnable that calls showNext(). Order matters: datas and
 * builder must be set before commit, and startScroll checks the child count, so it has an effect
 * only after commit.
 */
package com.veldevik.akee.ddxloan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Vertical marquee: commit() builds one item view per datum from the item layout, and
 * startScroll() moves them up one at a time on a timer until stopScroll().
 */
public class VerticalMarqueeLayout<T> extends ViewAnimator {

    private static final long SCROLL_DELAY = 3000;

    private List<T> mDatas;
    private int mItemLayout;
    private OnItemBuilder mBuilder;
    private OnItemClickListener mListener;

    /**
     * showNext wraps from the last child back to the first, and the runnable reposts itself until
     * stopScroll removes it.
     */
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: the incoming child moves from 1 (one height
     * below) to 0, and the outgoing one from 0 to -1. Each move lasts 500 ms.
     */
    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public VerticalMarqueeLayout<T> datas(List<T> datas, int itemLayoutRes) {
        mDatas = datas;
        mItemLayout = itemLayoutRes;
        return this;
    }

    public VerticalMarqueeLayout<T> builder(OnItemBuilder builder) {
        mBuilder = builder;
        return this;
    }

    public VerticalMarqueeLayout<T> listener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public void commit() {
        // Clears earlier items, so a second commit replaces the list instead of adding to it.
        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            // Inflated against this layout for its layout params but not attached; addView
            // attaches it below.
            View item = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
            mBuilder.assemble(item, mDatas.get(i));
            // Copy of the loop index for the click handler; positions follow the order of the data
            // list.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            addView(item);
        }
    }

    public void startScroll() {
        // Removing first prevents a second timer when startScroll is called twice.
        removeCallbacks(mScroll);
        // A single item stays put.
        if (getChildCount() > 1) {
            postDelayed(mScroll, SCROLL_DELAY);
        }
    }

    public void stopScroll() {
        removeCallbacks(mScroll);
    }

    /**
     * A non-static inner class, so an instance is created through an existing layout and binds
     * items of its type T.
     */
    public abstract class OnItemBuilder {
        public abstract void assemble(View itemView, T item);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
