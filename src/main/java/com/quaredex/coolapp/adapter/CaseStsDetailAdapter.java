/*
 * Lists CaseStsDetailInfo rows with box type, state, box count and creation date on alternating
 * backgrounds, with no click handling. Data arrives through appendData, which adopts the first
 * list and extends it afterwards, and resetData empties and drops it; both notify the
 * RecyclerView. Rows are inflated once per holder, and each holder caches its five views so
 * binding only sets text and background.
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
import com.quaredex.coolapp.model.CaseStsDetailInfo;

import java.util.ArrayList;

public class CaseStsDetailAdapter extends RecyclerView.Adapter<CaseStsDetailAdapter.CaseStsDetailViewHolder> {

    /**
     * Null before the first appendData and after resetData; getItemCount turns that into zero
     * rows.
     */
    private ArrayList<CaseStsDetailInfo> mCaseStsDetail;


    @Override
    public CaseStsDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        CaseStsDetailViewHolder viewHolder;
        Context context = viewGroup.getContext();
        //获取列表项布局
        int layoutForListItem = R.layout.case_sts_detail_item_list;
        //获取该上下文对象的LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);

        view = inflater.inflate(layoutForListItem, viewGroup, false);
        viewHolder = new CaseStsDetailViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CaseStsDetailViewHolder caseStsDetailViewHolder, int position) {
        CaseStsDetailInfo item = mCaseStsDetail.get(position);

        caseStsDetailViewHolder.listItemBoxType.setText(item.getBox_type());
        caseStsDetailViewHolder.listItemState.setText(item.getState());
        // The box count is turned into text with String.valueOf before it reaches setText.
        caseStsDetailViewHolder.listItemCount.setText(String.valueOf(item.getBox_count()));
        caseStsDetailViewHolder.listItemDate.setText(item.getCreated_at());

        // Position parity picks the stripe: even rows grey, odd rows plain, set on every bind
        // because holders are reused across positions.
        if(position%2==0) {
            caseStsDetailViewHolder.ll.setBackgroundResource(R.drawable.item_selector_grey);
        }else {
            caseStsDetailViewHolder.ll.setBackgroundResource(R.drawable.item_selector);
        }
    }

    @Override
    public int getItemCount() {
        if (null == this.mCaseStsDetail) {
            return 0;
        }
        return this.mCaseStsDetail.size();
    }

    class CaseStsDetailViewHolder extends RecyclerView.ViewHolder {

        public final TextView listItemBoxType;
        public final TextView listItemState;
        public final TextView listItemCount;
        public final TextView listItemDate;
        public final LinearLayout ll;


        public CaseStsDetailViewHolder(View view) {
            super(view);
            listItemBoxType = (TextView) view.findViewById(R.id.tv_case_sts_detail_item_box_type);
            listItemState = (TextView) view.findViewById(R.id.tv_case_sts_detail_item_state);
            listItemCount = (TextView) view.findViewById(R.id.tv_case_sts_detail_item_count);
            listItemDate = (TextView) view.findViewById(R.id.tv_case_sts_detail_item_date);
            ll = (LinearLayout) view.findViewById(R.id.ll);
        }
    }

    public void resetData() {
        if (mCaseStsDetail != null) {
            // clear empties the very list that appendData adopted, which is the caller's own
            // ArrayList, before the reference is dropped.
            mCaseStsDetail.clear();
            mCaseStsDetail = null;
        }
        notifyDataSetChanged();
    }

    public void appendData(ArrayList<CaseStsDetailInfo> caseStsDetail) {
        // A second call appends to the kept list, so two pages of five items give ten rows; if the
        // list is already held, a null argument makes addAll throw NullPointerException.
        if (mCaseStsDetail != null) {
            mCaseStsDetail.addAll(caseStsDetail);
        } else {
            mCaseStsDetail = caseStsDetail;
        }

        notifyDataSetChanged();
    }
}
