/*
 * Shows InventoryWarehouseInfo rows with a name and a count on alternating backgrounds and no
 * click handling. It reuses the detail row layout but fills only the name and count views.
 * appendData and updateData load data and notify the RecyclerView; resetData clears and drops the
 * list without notifying.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.InventoryWarehouseInfo;

import java.util.ArrayList;

public class InventoryWareHouseAdapter extends RecyclerView.Adapter<InventoryWareHouseAdapter.InventoryViewHolder> {

    private ArrayList<InventoryWarehouseInfo> mData;

    /**
     * The first list is adopted by reference and later ones are appended to it without duplicate
     * checks.
     */
    public void appendData(ArrayList<InventoryWarehouseInfo> data) {
        if (mData == null) {
            mData = data;
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The display is not notified here; a following appendData or updateData refreshes it.
     */
    public void resetData() {
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    /**
     * Swaps in the new list entirely; null leaves zero rows.
     */
    public void updateData(ArrayList<InventoryWarehouseInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout is shared with the inventory detail list; the type label view in it is not
        // set here, so it keeps the layout's own text.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inventory_detail_item, parent, false);
        return new InventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventoryViewHolder holder, int position) {
        InventoryWarehouseInfo item = mData.get(position);

        holder.grade.setText(item.getName());
        holder.boxNumber.setText(String.valueOf(item.getCount()));

        // Stripe by parity: position 0 grey, position 1 plain, reapplied on every bind.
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

    public class InventoryViewHolder extends RecyclerView.ViewHolder {
        TextView grade;
        TextView boxNumber;
        LinearLayout ll;

        public InventoryViewHolder(View itemView) {
            super(itemView);
            grade = (TextView) itemView.findViewById(R.id.tv_goods_type);
            boxNumber = (TextView) itemView.findViewById(R.id.tv_box_number);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
