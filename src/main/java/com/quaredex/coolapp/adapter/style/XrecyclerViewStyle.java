package com.quaredex.coolapp.adapter.style;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerViewStyle for an XRecyclerView: its refresh header (adapter position 0) and its
 * load-more footer (the last position) get no divider.
 */
public class XrecyclerViewStyle extends RecyclerViewStyle {

    public XrecyclerViewStyle(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    protected boolean skip(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position == 0 || position == count - 1;
    }
}
