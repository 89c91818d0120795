package com.veldevik.akee.ddxloan.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder with shortcuts to fill the row's views by id.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    public SmartViewHolder text(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public SmartViewHolder image(int viewId, int drawableRes) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(drawableRes);
        return this;
    }

    /**
     * The ImageView with this id, or null when the row has none.
     */
    public ImageView ivResource(int viewId) {
        return (ImageView) itemView.findViewById(viewId);
    }

    public View viewResource(int viewId) {
        return itemView.findViewById(viewId);
    }
}
