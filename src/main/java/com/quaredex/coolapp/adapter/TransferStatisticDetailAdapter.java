/*
 * Shows a list supplied by updateData. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills it, using show to hide optional rows that are empty and alternating
 * backgrounds. Each view holder listens for taps on its whole row and passes the matching list
 * element to the handler given to the constructor. mData is read both when binding and when a row
 * is tapped.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.TransferStatisticDetail;

import java.util.ArrayList;

/**
 * Lists the lines of one transfer record. Rows for customer, weight, address and note show only
 * when the line has them; a tap passes the line to the click handler.
 */
public class TransferStatisticDetailAdapter extends RecyclerView.Adapter<TransferStatisticDetailAdapter.TransferStatisticDetailViewHolder> {

    /**
     * Stays null until updateData is called, and getItemCount treats null as zero rows.
     */
    private ArrayList<TransferStatisticDetail> mData;
    /**
     * Set once in the constructor. onClick calls it without a check, so the caller must pass a
     * handler.
     */
    private final TransferStatisticDetailAdapterOnClickHandler mClickHandler;

    public interface TransferStatisticDetailAdapterOnClickHandler {
        void onItemClick(TransferStatisticDetail transferStatisticDetail);
    }

    public TransferStatisticDetailAdapter(TransferStatisticDetailAdapterOnClickHandler clickHandler) {
        mClickHandler = clickHandler;
    }

    /**
     * Replaces the list by reference; null shows no rows.
     */
    public void updateData(ArrayList<TransferStatisticDetail> data) {
        mData = data;
        // Rebinds every row, because no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public TransferStatisticDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transfer_statistic_detail_item, parent, false);
        return new TransferStatisticDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferStatisticDetailViewHolder holder, int position) {
        // position is below getItemCount, so mData is non-null and has this index.
        TransferStatisticDetail data = mData.get(position);

        // The stock number is shown when the line has one, otherwise the record's order number.
        holder.stock_number.setText(data.getStock_number() != null ? data.getStock_number() : data.getOrder_number());
        show(holder.ll_customer, holder.customerName, data.getRole_name());
        show(holder.ll_customer_tel, holder.customerTel, data.getRole_tel());
        // The box count is always shown, including 0.
        holder.boxNumber.setText(String.valueOf(data.getBox_count()));
        // A weight of 0 counts as absent and hides the row. Any other value is shown as
        // String.valueOf renders it.
        show(holder.ll_weight, holder.weight, data.getClean_weight() != 0 ? String.valueOf(data.getClean_weight()) : null);
        show(holder.ll_address, holder.address, data.getSupply_address());
        show(holder.ll_note, holder.note, data.getNote());
        // The creation time is shown exactly as it was received.
        holder.time.setText(data.getCreated_at());

        // Even positions get grey and odd positions get plain, so positions 0, 2 and 4 are grey.
        // Because the background is set on every bind, recycled rows get the right stripe.
        if (position % 2 == 0) {
            holder.ll.setBackgroundResource(R.drawable.item_selector_grey);
        } else {
            holder.ll.setBackgroundResource(R.drawable.item_selector);
        }
    }

    /**
     * Both visibilities are set because the row view is recycled.
     */
    private void show(LinearLayout row, TextView text, String value) {
        // Both null and "" hide the row. A string of spaces is still shown.
        if (value == null || value.equals("")) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The class is not static, so onClick can reach mData and mClickHandler.
     */
    public class TransferStatisticDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView customerName;
        TextView customerTel;
        TextView boxNumber;
        TextView time;
        TextView weight;
        TextView address;
        TextView stock_number;
        TextView note;
        LinearLayout ll;
        LinearLayout ll_customer;
        LinearLayout ll_customer_tel;
        LinearLayout ll_note;
        LinearLayout ll_address;
        LinearLayout ll_weight;

        public TransferStatisticDetailViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, not on every bind.
            customerName = (TextView) itemView.findViewById(R.id.tv_customer);
            customerTel = (TextView) itemView.findViewById(R.id.tv_customer_tel);
            boxNumber = (TextView) itemView.findViewById(R.id.boxNumber);
            time = (TextView) itemView.findViewById(R.id.time);
            weight = (TextView) itemView.findViewById(R.id.weight);
            address = (TextView) itemView.findViewById(R.id.address);
            stock_number = (TextView) itemView.findViewById(R.id.stock_number);
            note = (TextView) itemView.findViewById(R.id.note);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            ll_customer = (LinearLayout) itemView.findViewById(R.id.ll_customer);
            ll_customer_tel = (LinearLayout) itemView.findViewById(R.id.ll_customer_tel);
            ll_note = (LinearLayout) itemView.findViewById(R.id.ll_note);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            ll_weight = (LinearLayout) itemView.findViewById(R.id.ll_weight);
            // The whole row is the click target, not a single field.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A plain RecyclerView has no header row, so the adapter position is the list index.
            mClickHandler.onItemClick(mData.get(getAdapterPosition()));
        }
    }
}
