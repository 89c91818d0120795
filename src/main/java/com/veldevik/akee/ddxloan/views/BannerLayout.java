/*
 * Builds the carousel in code: the constructor stacks a full-size ViewPager under a bottom title
 * strip, and a page-change listener keeps that strip in step with the pager. setViewRes or
 * setViewUrls rebuild the image list through newImage and pass a snapshot of it to a new adapter
 * in showPages. mImages is shared by the builders and the auto-play runnable, which wraps by its
 * size. Each image reports its index to the registered click listener.
 */
package com.veldevik.akee.ddxloan.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per image (resource or url), the page's title along the bottom when
 * titles are given, and a page turn every few seconds once startAutoPlay() is called.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Milliseconds between auto-play turns, and before the first one after startAutoPlay().
     */
    private static final long PLAY_DELAY = 3000;

    private final ViewPager mPager;
    private final TextView mTvTitle;
    private final List<ImageView> mImages = new ArrayList<>();
    private List<String> mTitles;
    private OnBannerItemClickListener mListener;

    /**
     * Advances one page and wraps: with 3 images at index 2 it goes to (2 + 1) % 3 = 0. It reposts
     * itself on every run, including with 0 or 1 images, so once started the cycle keeps ticking.
     */
    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            }
            postDelayed(this, PLAY_DELAY);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setBackgroundColor(0x66000000);
        // Six density-independent pixels, doubled horizontally: at density 2.0 that is 12 px top
        // and bottom and 24 px left and right.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        mTvTitle.setPadding(pad * 2, pad, pad * 2, pad);
        // Added after the pager, so it draws on top of the pages.
        addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Fires for both swipes and auto-play turns, so the title always matches the page shown.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public void setViewRes(List<Integer> res, List<String> titles) {
        mImages.clear();
        for (Integer id : res) {
            newImage().setImageResource(id);
        }
        showPages(titles);
    }

    public void setViewUrls(List<String> urls, List<String> titles) {
        mImages.clear();
        for (String url : urls) {
            ImageLoader.getInstance().image(getContext(), url, newImage());
        }
        showPages(titles);
    }

    public void startAutoPlay() {
        // Removing any pending run first keeps repeated calls from stacking several timers.
        removeCallbacks(mPlay);
        postDelayed(mPlay, PLAY_DELAY);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
    }

    private ImageView newImage() {
        // The index is read before the add, so it equals the image's place in the source list;
        // both setters clear the list first, so indices restart at 0.
        final int position = mImages.size();
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        mImages.add(image);
        return image;
    }

    private void showPages(List<String> titles) {
        mTitles = titles;
        // The adapter works on its own copy, so a later clear of mImages cannot change the count
        // it reports before a new adapter replaces it.
        final List<ImageView> images = new ArrayList<>(mImages);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are keyed by the ImageView itself, which instantiateItem returns as its
                // key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(images.get(position));
                return images.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Shows the first page's title at once instead of waiting for a page-change callback.
        showTitle(0);
    }

    private void showTitle(int position) {
        // A null title list, or one shorter than the page list, hides the strip: 2 titles for 3
        // images leave page 2 untitled.
        boolean has = mTitles != null && position < mTitles.size();
        mTvTitle.setVisibility(has ? VISIBLE : GONE);
        mTvTitle.setText(has ? mTitles.get(position) : null);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
