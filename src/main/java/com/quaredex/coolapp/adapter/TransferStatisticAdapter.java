/*
 * Shows transfer statistic records in a RecyclerView, one TransferStatisticDetail per row, with
 * customer, box count, time, weight, address, stock or order number and note. Optional rows are
 * shown or hidden per item, based on empty strings, a zero weight or null values. Data comes in
 * through appendData for pages or updateData for a full swap, and both trigger a redraw, while
 * resetData drops the list without one. Clicks and long clicks pass the row's entry to the handler
 * from the constructor or from setOnItemLongClickListener.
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

public class TransferStatisticAdapter extends RecyclerView.Adapter<TransferStatisticAdapter.TransferStatisticViewHolder> {

    /**
     * Null until the first appendData or updateData. The first list is kept by reference, and
     * later pages are added into it.
     */
    private ArrayList<TransferStatisticDetail> mData;
    private final TransferStatisticAdapterOnClickHandler mClickHandler;
    /**
     * Must be set with setOnItemLongClickListener before a row is long-pressed, since onLongClick
     * calls it directly.
     */
    private TransferStatisticAdapterOnLongClickHandler mLongClickHandler;

    public TransferStatisticAdapter(TransferStatisticAdapterOnClickHandler clickHandler){
        mClickHandler = clickHandler;
    }

    /**
     * On the first call the caller's list becomes the backing list, and later pages go into that
     * same object before the redraw.
     */
    public void appendData(ArrayList<TransferStatisticDetail> data){
        if (mData == null){
            mData = data;
        }else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list and drops it. The view redraws only on the next appendData or
     * updateData.
     */
    public void resetData(){
        if(mData != null) {
            mData.clear();
            mData = null;
        }
    }

    public void setOnItemLongClickListener(TransferStatisticAdapterOnLongClickHandler longClickHandler){
        mLongClickHandler = longClickHandler;
    }

    /**
     * Replaces the list outright instead of appending, then redraws all rows.
     */
    public void updateData(ArrayList<TransferStatisticDetail> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public TransferStatisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transfer_statistic_item, parent, false);
        return new TransferStatisticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferStatisticViewHolder holder, int position) {
        TransferStatisticDetail data = mData.get(position);
        // Both customer rows are made visible again first, since a recycled holder may still have
        // them hidden from an earlier item. Each is then hidden only if its string is empty. Role
        // name and phone must be non-null, as equals is called on them.
        holder.ll_customer.setVisibility(View.VISIBLE);
        holder.ll_customer_tel.setVisibility(View.VISIBLE);
        holder.customerName.setText(data.getRole_name());
        holder.customerTel.setText(data.getRole_tel());
        if (data.getRole_name().equals("")){
            holder.ll_customer.setVisibility(View.GONE);
        }
        if (data.getRole_tel().equals("")){
            holder.ll_customer_tel.setVisibility(View.GONE);
        }

        // String.valueOf turns the count into text, since setText with an int would be read as a
        // string resource id.
        holder.boxNumber.setText(String.valueOf(data.getBox_count()));
        holder.time.setText(data.getCreated_at());

        // The weight, address and note rows are hidden first, as the holder may be recycled, and
        // shown again per item. A clean weight of exactly 0 keeps the weight row hidden.
        holder.ll_weight.setVisibility(View.GONE);
        if (data.getClean_weight() != 0){
            holder.ll_weight.setVisibility(View.VISIBLE);
            holder.weight.setText(String.valueOf(data.getClean_weight()));
        }

        // Only a non-null address shows the address row.
        holder.ll_address.setVisibility(View.GONE);
        if (data.getSupply_address() != null){
            holder.ll_address.setVisibility(View.VISIBLE);
            holder.address.setText(String.valueOf(data.getSupply_address()));
        }

        // Shows the stock number when present and otherwise falls back to the order number. If
        // that is also null, the field shows the text "null".
        if (data.getStock_number() != null){
            holder.stock_number.setText(String.valueOf(data.getStock_number()));
        }else {
            holder.stock_number.setText(String.valueOf(data.getOrder_number()));
        }

        // Only a non-null note shows the note row.
        holder.ll_note.setVisibility(View.GONE);
        if (data.getNote() != null){
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.note.setText(String.valueOf(data.getNote()));
        }

        // Alternating background: even positions grey, odd positions plain.
        if (position % 2 == 0) {
            holder.ll.setBackgroundResource(R.drawable.item_selector_grey);
        } else {
            holder.ll.setBackgroundResource(R.drawable.item_selector);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the text views and the wrapping rows whose visibility onBindViewHolder toggles. It
     * listens for clicks and long clicks on the whole row.
     */
    public class TransferStatisticViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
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

        public TransferStatisticViewHolder(View itemView) {
            super(itemView);
            customerName = (TextView) itemView.findViewById(R.id.tv_customer);
            customerTel = (TextView) itemView.findViewById(R.id.tv_customer_tel);
            boxNumber = (TextView) itemView.findViewById(R.id.boxNumber);
            time = (TextView) itemView.findViewById(R.id.time);
            weight = (TextView) itemView.findViewById(R.id.weight);
            address = (TextView) itemView.findViewById(R.id.address);
            stock_number = (TextView) itemView.findViewById(R.id.stock_number);
            note = (TextView) itemView.findViewById(R.id.note);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);

            // Hiding these wrapper rows with GONE takes each whole field row out of the layout, so
            // it leaves no empty space.
            ll_customer = (LinearLayout) itemView.findViewById(R.id.ll_customer);
            ll_customer_tel = (LinearLayout) itemView.findViewById(R.id.ll_customer_tel);
            ll_note = (LinearLayout) itemView.findViewById(R.id.ll_note);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            ll_weight = (LinearLayout) itemView.findViewById(R.id.ll_weight);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            TransferStatisticDetail data = mData.get(adapterPosition-1);
            mClickHandler.onItemClick(data);
        }

        @Override
        public boolean onLongClick(View v) {
            int adapterPosition = getAdapterPosition();
            TransferStatisticDetail data = mData.get(adapterPosition-1);
            mLongClickHandler.onItemLongClick(data);
            return true;
        }
    }

    public interface TransferStatisticAdapterOnClickHandler {
        void onItemClick(TransferStatisticDetail data);
    }

    /**
     * Set through setOnItemLongClickListener, and receives the long-pressed entry.
     */
    public interface TransferStatisticAdapterOnLongClickHandler {
        void onItemLongClick(TransferStatisticDetail data);
    }
}
