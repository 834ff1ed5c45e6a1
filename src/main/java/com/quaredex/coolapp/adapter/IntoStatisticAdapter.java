/*
 * Lists IntoStorageStatisticDetail rows with name, tel, grade, box number and time, and forwards
 * taps and long presses to two separate handlers. The tap handler is fixed at construction, and
 * the long-press handler is set later through setOnItemLongClickListener. The data list can be
 * grown with appendData, replaced with updateData, or cleared with resetData. Each holder caches
 * its views and listens for both click kinds on the whole row.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.IntoStorageStatisticDetail;

import java.util.ArrayList;

public class IntoStatisticAdapter extends RecyclerView.Adapter<IntoStatisticAdapter.IntoStatisticViewHolder> {

    private ArrayList<IntoStorageStatisticDetail> mData;

    /**
     * Null until setOnItemLongClickListener is called; onLongClick invokes it without a check, so
     * it has to be set before a row can be long-pressed.
     */
    private IntoStatisticAdapterOnLongClickHandler mLongClickHandler;
    public interface IntoStatisticAdapterOnClickHandler {
        void onItemClick(IntoStorageStatisticDetail detail);
    }

    public interface IntoStatisticAdapterOnLongClickHandler {
        void onItemLongClick(IntoStorageStatisticDetail detail);
    }
    private final IntoStatisticAdapterOnClickHandler mClickHandler;

    public IntoStatisticAdapter(IntoStatisticAdapterOnClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    public void appendData(ArrayList<IntoStorageStatisticDetail> data) {
        // The first list is adopted by reference and later lists are added to it, so the caller's
        // list grows too.
        if(mData == null){
            mData = data;
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * This method does not notify the RecyclerView, so the rows stay on screen until a following
     * appendData or updateData call triggers the redraw.
     */
    public void resetData(){
        if(mData != null) {
            mData.clear();
            mData = null;
        }
    }

    public void setOnItemLongClickListener(IntoStatisticAdapterOnLongClickHandler clickHandler) {
        this.mLongClickHandler = clickHandler;
    }

    /**
     * Unlike appendData, this discards what was held and shows only the new list.
     */
    public void updateData(ArrayList<IntoStorageStatisticDetail> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public IntoStatisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inventory_list_item, parent, false);
        return new IntoStatisticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntoStatisticViewHolder holder, int position) {
        IntoStorageStatisticDetail item = mData.get(position);

        holder.name.setText(item.getName());
        holder.tel.setText(item.getTel());
        holder.grade.setText(item.getGrade());
        // String.valueOf turns the box number into text before it is shown.
        holder.boxNumber.setText(String.valueOf(item.getBoxnumber()));
        holder.time.setText(item.getCreated_at());

        // Even positions are striped grey and odd ones plain, reset on every bind for recycled
        // holders.
        if(position%2==0) {
            holder.ll.setBackgroundResource(R.drawable.item_selector_grey);
        }else {
            holder.ll.setBackgroundResource(R.drawable.item_selector);
        }
    }

    @Override
    public int getItemCount() {
        return mData==null ? 0 : mData.size();
    }

    public class IntoStatisticViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        TextView name;
        TextView tel;
        TextView grade;
        TextView boxNumber;
        TextView time;
        LinearLayout ll;

        public IntoStatisticViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            tel = (TextView) itemView.findViewById(R.id.tel);
            grade = (TextView) itemView.findViewById(R.id.grade);
            boxNumber = (TextView) itemView.findViewById(R.id.boxNumber);
            time = (TextView) itemView.findViewById(R.id.time);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            // The same holder object handles both the short tap and the long press on the row
            // view.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            IntoStorageStatisticDetail detail = mData.get(adapterPosition - 1);
            mClickHandler.onItemClick(detail);
        }

        @Override
        public boolean onLongClick(View view) {
            int adapterPosition = getAdapterPosition();
            IntoStorageStatisticDetail detail = mData.get(adapterPosition - 1);
            mLongClickHandler.onItemLongClick(detail);
            // Returning true consumes the long press, so the plain click does not also fire when
            // the finger lifts.
            return true;
        }
    }
}
