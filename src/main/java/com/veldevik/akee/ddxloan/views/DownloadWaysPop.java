/*
 * Builds a full-width popup from pop_downloadways, with one list row per given string laid out by
 * item_pop_text. Selecting a row dismisses the popup without reporting which row was picked.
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

import java.util.List;

/**
 * Bottom popup listing the download ways; picking one closes it.
 */
public class DownloadWaysPop extends PopupWindow {

    public DownloadWaysPop(Activity context, List<String> ways) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_downloadways, null);
        ListView list = (ListView) popView.findViewById(R.id.lv_pop_downloadways);
        // Rows keep the order of the ways list.
        list.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_text, ways));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
            }
        });
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a non-null background lets the back key and touches outside
        // close the popup. The transparent color leaves the layout's own look unchanged.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
