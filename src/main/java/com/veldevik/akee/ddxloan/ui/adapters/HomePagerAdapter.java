/*
 * ViewPager calls instantiateItem and destroyItem during an update, and both queue work on one
 * pending FragmentTransaction. finishUpdate commits that transaction and runs it at the end of the
 * batch. Each fragment object serves as its page's key, and isViewFromObject matches the page
 * through the fragment's view.
 */
package com.veldevik.akee.ddxloan.ui.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over framework fragments: a page is added (or re-attached) when shown and detached when it leaves
 * the offscreen window, so each fragment keeps its state.
 */
public class HomePagerAdapter extends PagerAdapter {

    private final List<Fragment> mPages;
    private final FragmentManager mManager;
    /**
     * Null between batches; created by whichever of instantiateItem or destroyItem runs first in a
     * batch.
     */
    private FragmentTransaction mTransaction;

    public HomePagerAdapter(List<Fragment> pages, Activity host) {
        mPages = pages;
        mManager = host.getFragmentManager();
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mPages.get(position);
        if (mTransaction == null) {
            mTransaction = mManager.beginTransaction();
        }
        // A fragment that was added before is re-attached so its view is rebuilt; only a
        // never-added fragment is added to the container by the container's id.
        if (fragment.isAdded() || fragment.isDetached()) {
            mTransaction.attach(fragment);
        } else {
            mTransaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mTransaction == null) {
            mTransaction = mManager.beginTransaction();
        }
        mTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            mTransaction.commitAllowingStateLoss();
            mTransaction = null;
            // Running pending transactions at once makes each fragment's view exist before
            // ViewPager calls isViewFromObject, which compares against getView().
            mManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
