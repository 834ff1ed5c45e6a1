/*
 * Shows CaseStsInfo rows in a RecyclerView, each with name, tel and total count on alternating
 * backgrounds, and passes taps to the handler given at construction. The list starts absent;
 * appendData adopts the first list it receives and adds later ones to it, while resetData clears
 * and drops it, and both ask the RecyclerView to redraw. onCreateViewHolder inflates a row and
 * wraps it in a holder that caches the row's views and listens for clicks. onBindViewHolder then
 * fills those cached views for each position the RecyclerView asks for.
 */
package com.quaredex.coolapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.CaseStsInfo;

import java.util.ArrayList;

public class CaseStsAdapter extends RecyclerView.Adapter<CaseStsAdapter.CaseStsViewHolder> {

    /**
     * Null until the first appendData and again after resetData; getItemCount reports zero rows
     * while it is null, so onBindViewHolder is not reached with a null list.
     */
    private ArrayList<CaseStsInfo> mCaseInfo;

    private final CaseStsAdapterOnClickHandler mClickHandler;

    public interface CaseStsAdapterOnClickHandler {
        void onClick(CaseStsInfo caseStsInfo);
    }

    public CaseStsAdapter(CaseStsAdapterOnClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    @Override
    public CaseStsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        CaseStsViewHolder viewHolder;
        Context context = viewGroup.getContext();
        //获取列表项布局
        int layoutForListItem = R.layout.case_sts_list_item;
        //获取该上下文对象的LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing false uses the parent for layout params but leaves attaching the row to the
        // RecyclerView itself.
        view = inflater.inflate(layoutForListItem, viewGroup, false);
        viewHolder = new CaseStsViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CaseStsViewHolder caseStsViewHolder, int position) {
        CaseStsInfo item = mCaseInfo.get(position);

        caseStsViewHolder.listItemName.setText(item.getName());
        caseStsViewHolder.listItemTel.setText(item.getTel());
        // The count goes through String.valueOf so setText gets text to display.
        caseStsViewHolder.listItemCount.setText(String.valueOf(item.getTotal_count()));

        // Zebra striping by position: rows 0, 2 and 4 get the grey selector, rows 1, 3 and 5 the
        // plain one. Both branches set a background because recycled holders would otherwise keep
        // the drawable of the row they last showed.
        if (position % 2 == 0) {
            caseStsViewHolder.ll.setBackgroundResource(R.drawable.item_selector_grey);
        } else {
            caseStsViewHolder.ll.setBackgroundResource(R.drawable.item_selector);
        }
    }

    @Override
    public int getItemCount() {
        if (null == this.mCaseInfo) {
            return 0;
        }
        return this.mCaseInfo.size();
    }

    class CaseStsViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final TextView listItemName;
        public final TextView listItemTel;
        public final TextView listItemCount;
        public final LinearLayout ll;


        public CaseStsViewHolder(View view) {
            super(view);
            // The holder is its own listener, registered once when the row is created rather than
            // on every bind.
            view.setOnClickListener(this);
            listItemName = (TextView) view.findViewById(R.id.tv_case_sts_item_name);
            listItemTel = (TextView) view.findViewById(R.id.tv_case_sts_item_tel);
            listItemCount = (TextView) view.findViewById(R.id.tv_case_sts_item_count);
            ll = (LinearLayout) view.findViewById(R.id.ll);

        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            CaseStsInfo caseStsInfo = mCaseInfo.get(adapterPosition - 1);
            mClickHandler.onClick(caseStsInfo);
        }
    }

    public void resetData() {
        if (mCaseInfo != null) {
            mCaseInfo.clear();
            mCaseInfo = null;
        }
        notifyDataSetChanged();
    }

    public void appendData(ArrayList<CaseStsInfo> mCaseInfo) {
        if (this.mCaseInfo == null) {
            // The first list is kept by reference, so later appends grow the caller's list and
            // resetData empties it; items are added without any duplicate check.
            this.mCaseInfo = mCaseInfo;
        } else {
            this.mCaseInfo.addAll(mCaseInfo);
        }
        notifyDataSetChanged();
    }

}
