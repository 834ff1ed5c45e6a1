/*
 * Shows InventoryDetailInfo rows with a name, a count and a label picked by category, and passes
 * taps to the handler given at construction. The list is filled by appendData or updateData, which
 * notify the RecyclerView, and cleared by resetData, which does not. Each holder caches its views
 * and acts as the row's click listener, looking up the tapped item in the current list.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.InventoryDetailInfo;

import java.util.ArrayList;

public class InventoryDetailsAdapter extends RecyclerView.Adapter<InventoryDetailsAdapter.InventoryViewHolder> {

    private ArrayList<InventoryDetailInfo> mData;

    public interface InventoryAdapterOnClickHandler {
        void onItemClick(InventoryDetailInfo inventoryDetailInfo);
    }

    private final InventoryAdapterOnClickHandler mClickHandler;

    public InventoryDetailsAdapter(InventoryAdapterOnClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    /**
     * The first list is kept by reference; later lists are appended to it, so the caller's list is
     * changed as well.
     */
    public void appendData(ArrayList<InventoryDetailInfo> data) {
        if (mData == null) {
            mData = data;
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the adopted list without notifying; appendData or updateData has to follow to redraw.
     */
    public void resetData() {
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    public void updateData(ArrayList<InventoryDetailInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inventory_detail_item, parent, false);
        return new InventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventoryViewHolder holder, int position) {
        InventoryDetailInfo item = mData.get(position);

        // The item name goes into the view held in grade.
        holder.grade.setText(item.getName());
        holder.boxNumber.setText(String.valueOf(item.getCount()));
        // category_id 0 selects the first label and any other value, such as 3 or -1, selects the
        // second; both branches set text because holders are recycled.
        if (item.getCategory_id() == 0) {
            holder.typeName.setText("库洞:");
        } else {
            holder.typeName.setText("级别:");
        }
        // Even rows grey and odd rows plain, for example position 4 grey and position 5 plain.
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

    public class InventoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView grade;
        TextView boxNumber;
        TextView typeName;
        LinearLayout ll;

        public InventoryViewHolder(View itemView) {
            super(itemView);
            grade = (TextView) itemView.findViewById(R.id.tv_goods_type);
            boxNumber = (TextView) itemView.findViewById(R.id.tv_box_number);
            typeName = (TextView) itemView.findViewById(R.id.tv_type_name);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            InventoryDetailInfo inventoryDetailInfo = mData.get(adapterPosition - 1);
            mClickHandler.onItemClick(inventoryDetailInfo);
        }
    }
}
