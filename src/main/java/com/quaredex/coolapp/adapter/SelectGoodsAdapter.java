/*
 * Lists selectable goods in a RecyclerView. Each SelectGoodsModel shows a name, type and grade
 * split from its category family, plus box count, store name and box type. updateData replaces the
 * whole list and redraws, and getItemCount reports 0 until a list arrives. A tapped row's entry is
 * looked up in the list and passed to the click handler from the constructor.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.SelectGoodsModel;

import java.util.ArrayList;

public class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.GoodsViewHolder>{

    /**
     * Kept by reference from updateData, not copied or merged.
     */
    private ArrayList<SelectGoodsModel> mData;
    private final SelectGoodsAdapterOnClickHandler mClickHandler;

    public SelectGoodsAdapter(SelectGoodsAdapterOnClickHandler clickHandler){
        mClickHandler = clickHandler;
    }

    /**
     * Each call replaces the previous list outright, then redraws every row.
     */
    public void updateData(ArrayList<SelectGoodsModel> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_goods_item, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        SelectGoodsModel data = mData.get(position);

        // Limit 3 keeps any further hyphens in the last part: "a-b-c-d" gives name "a", type "b"
        // and grade "c-d". With fewer than two hyphens the array is short, and familyParts[1] or familyParts[2]
        // throws.
        String familyParts[] = data.getCategory_family().split("-",3);

        holder.name.setText(familyParts[0]);
        holder.type.setText(familyParts[1]);
        holder.grade.setText(familyParts[2]);
        // String.valueOf turns the count into text, since setText with an int would be read as a
        // string resource id.
        holder.boxNumber.setText(String.valueOf(data.getCount()));
        // If getStore_name returns null, String.valueOf shows "null" instead of an empty field.
        holder.storeName.setText(String.valueOf(data.getStore_name()));
        holder.boxType.setText(String.valueOf(data.getBox_type()));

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
     * Finds its seven views once at creation and listens for clicks on the whole row.
     * onBindViewHolder reads these package-level fields directly.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll;
        TextView name;
        TextView type;
        TextView grade;
        TextView boxNumber;
        TextView storeName;
        TextView boxType;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            type = (TextView) itemView.findViewById(R.id.tv_goods_type);
            grade = (TextView) itemView.findViewById(R.id.tv_goods_grade);
            boxNumber = (TextView) itemView.findViewById(R.id.boxNumber);
            storeName = (TextView) itemView.findViewById(R.id.tv_store_name);
            boxType = (TextView) itemView.findViewById(R.id.tv_box_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            SelectGoodsModel data = mData.get(adapterPosition - 1);
            mClickHandler.onItemClick(data);
        }
    }

    /**
     * Implemented by whoever owns the list, and receives the tapped entry.
     */
    public interface SelectGoodsAdapterOnClickHandler {
        void onItemClick(SelectGoodsModel data);
    }

    public interface SelectGoodsAdapterOnLongClickHandler {
        void onItemLongClick(SelectGoodsModel data);
    }
}
