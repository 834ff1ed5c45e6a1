/*
 * Feeds a RecyclerView with outbound statistic rows, one OutStorageStatisticDetail per row,
 * showing buyer, customer, grade, box count, time and clean weight. Rows arrive through appendData
 * for paged loading or updateData for a full replacement, and both call notifyDataSetChanged so
 * the list redraws. Clicks and long clicks on a row look up an entry in the same list and pass it
 * to the handler given to the constructor or to setOnItemLongClickListener. Even and odd positions
 * get alternating backgrounds.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.OutStorageStatisticDetail;

import java.util.ArrayList;

public class OutStatisticAdapter extends RecyclerView.Adapter<OutStatisticAdapter.OutStatisticViewHolder> {

    /**
     * Null until data first arrives, and getItemCount treats null as an empty list. The first list
     * passed to appendData or updateData is kept by reference, not copied.
     */
    private ArrayList<OutStorageStatisticDetail> mData;
    private final OutStatisticAdapterOnClickHandler mClickHandler;
    /**
     * Set only through setOnItemLongClickListener, and onLongClick calls it directly, so it has to
     * be set before a row can be long-pressed.
     */
    private OutStatisticAdapterOnLongClickHandler mLongClickHandler;

    public OutStatisticAdapter(OutStatisticAdapterOnClickHandler clickHandler){
        mClickHandler = clickHandler;
    }

    /**
     * On the first call the caller's list becomes the backing list itself, so later calls add into
     * that same object the caller handed over.
     */
    public void appendData(ArrayList<OutStorageStatisticDetail> data){
        if (mData == null){
            mData = data;
        }else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties and drops the backing list without notifying the view, so the redraw waits for the
     * next appendData or updateData. Because clear runs on the stored list, the list the caller
     * passed in earlier is emptied too.
     */
    public void resetData(){
        if(mData != null) {
            mData.clear();
            mData = null;
        }
    }

    public void setOnItemLongClickListener(OutStatisticAdapterOnLongClickHandler longClickHandler){
        mLongClickHandler = longClickHandler;
    }

    public void updateData(ArrayList<OutStorageStatisticDetail> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public OutStatisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.out_storage_statistic_item, parent, false);
        return new OutStatisticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutStatisticViewHolder holder, int position) {
        OutStorageStatisticDetail data = mData.get(position);

        // Limit 2 splits at the first hyphen only, so "A-B-C" gives grade "B-C". The category name
        // needs at least one hyphen for grade[1] to exist.
        String grade[] = data.getCategory_name().split("-",2);

        holder.buyerName.setText(data.getBusinessman_name());

        holder.buyerTel.setText(data.getBusinessman_tel());
        holder.customerName.setText(data.getRole_name());
        holder.customerTel.setText(data.getRole_tel());
        holder.grade.setText(grade[1]);
        // String.valueOf turns the count into text, since setText with an int would be read as a
        // string resource id.
        holder.boxNumber.setText(String.valueOf(data.getBox_count()));
        holder.time.setText(data.getCreated_at());
        holder.weight.setText(data.getClean_weight());

        // Alternates row backgrounds: positions 0, 2 and 4 use the grey selector, and 1, 3 and 5
        // use the plain one.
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
     * Looks up its views once at creation and registers itself as both the click and the
     * long-click listener on the whole row.
     */
    public class OutStatisticViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        TextView buyerName;
        TextView buyerTel;
        TextView customerName;
        TextView customerTel;
        TextView grade;
        TextView boxNumber;
        TextView time;
        TextView weight;
        LinearLayout ll;

        public OutStatisticViewHolder(View itemView) {
            super(itemView);
            buyerName = (TextView) itemView.findViewById(R.id.tv_buyer);
            buyerTel = (TextView) itemView.findViewById(R.id.tv_buyer_tel);
            customerName = (TextView) itemView.findViewById(R.id.tv_customer);
            customerTel = (TextView) itemView.findViewById(R.id.tv_customer_tel);
            grade = (TextView) itemView.findViewById(R.id.grade);
            boxNumber = (TextView) itemView.findViewById(R.id.boxNumber);
            time = (TextView) itemView.findViewById(R.id.time);
            weight = (TextView) itemView.findViewById(R.id.weight);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            OutStorageStatisticDetail data = mData.get(adapterPosition-1);
            mClickHandler.onItemClick(data);
        }

        @Override
        public boolean onLongClick(View v) {
            int adapterPosition = getAdapterPosition();
            OutStorageStatisticDetail data = mData.get(adapterPosition-1);
            mLongClickHandler.onItemLongClick(data);
            return true;
        }
    }

    public interface OutStatisticAdapterOnClickHandler {
        void onItemClick(OutStorageStatisticDetail data);
    }

    public interface OutStatisticAdapterOnLongClickHandler {
        void onItemLongClick(OutStorageStatisticDetail data);
    }
}
