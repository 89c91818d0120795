/*
 * The constructor inflates the popup, binds a ListView to an ArrayAdapter over mItems, and makes
 * the window full width, wrapped height, focusable and closable by an outside touch. attachData
 * swaps the items and redraws the list, and the listener receives each tap.
 */
package com.veldevik.akee.ddxloan.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.veldevik.akee.ddxloan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing the loan periods; a tap reports the position and text to the listener.
 */
public class ApplyTimePop extends PopupWindow {

    /**
     * The adapter is built over this same list object, so attachData must change it in place
     * rather than replace it.
     */
    private final List<String> mItems = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private OnPopItemClickListener mListener;

    public interface OnPopItemClickListener {
        void setOnItemClick(int position, String item);
    }

    public ApplyTimePop(Activity context) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_applytime, null);
        ListView list = (ListView) popView.findViewById(R.id.lv_pop_applytime);
        mAdapter = new ArrayAdapter<>(context, R.layout.item_pop_text, mItems);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setOnItemClickListener must be called before the list can be tapped, since
                // mListener is used here without a null check.
                mListener.setOnItemClick(position, mItems.get(position));
            }
        });
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set because older platforms only close a PopupWindow on an
        // outside touch or the back key when it has one.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void attachData(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPopItemClickListener listener) {
        mListener = listener;
    }
}
