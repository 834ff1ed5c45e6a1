/*
 * Shows InventoryCategoryInfo rows with count, name and tel on alternating backgrounds and no
 * click handling. appendData adopts the first list it receives and then extends it, updateData
 * replaces the list, and both notify the RecyclerView. resetData empties and drops the list
 * without notifying. Holders cache the row views once at creation so that binding only sets text
 * and backgrounds.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.InventoryCategoryInfo;

import java.util.ArrayList;

public class InventoryCategoryAdapter extends RecyclerView.Adapter<InventoryCategoryAdapter.InventoryViewHolder> {

    private ArrayList<InventoryCategoryInfo> mData;


    /**
     * With no list held, the argument itself becomes the backing list; later calls append to it
     * with no duplicate check.
     */
    public void appendData(ArrayList<InventoryCategoryInfo> data) {
        if(mData == null){
            mData = data;
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * No notifyDataSetChanged here; the next appendData or updateData call refreshes the display.
     */
    public void resetData(){
        if(mData != null) {
            mData.clear();
            mData = null;
        }
    }

    /**
     * Replaces the held list with the argument; null makes getItemCount return 0.
     */
    public void updateData(ArrayList<InventoryCategoryInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adapter_item, parent, false);
        return new InventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InventoryViewHolder holder, int position) {
        InventoryCategoryInfo item = mData.get(position);

        // The count is converted to text before setText.
        holder.boxNumber.setText(String.valueOf(item.getCount()));
        // String.valueOf turns a null name or tel into the text "null" instead of an empty field.
        holder.name.setText(String.valueOf(item.getName()));
        holder.tel.setText(String.valueOf(item.getTel()));

        // Even rows grey, odd rows plain, set on each bind so a reused holder does not carry an
        // old stripe.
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

    public class InventoryViewHolder extends RecyclerView.ViewHolder {
        TextView grade;
        TextView boxNumber;
        TextView name;
        TextView tel;
        LinearLayout ll;

        public InventoryViewHolder(View itemView) {
            super(itemView);
            grade = (TextView) itemView.findViewById(R.id.tv_goods_type);
            boxNumber = (TextView) itemView.findViewById(R.id.tv_box_number);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            tel = (TextView) itemView.findViewById(R.id.tv_tel);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
