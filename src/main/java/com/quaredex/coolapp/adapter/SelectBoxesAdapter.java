/*
 * Shows box entries from TransferBoxes items in a RecyclerView, with box type, box count and empty
 * box count, and hands a tapped entry to the handler passed to the constructor. updateData swaps
 * in a whole new list and redraws, and there is no append path. Numbers go through String.valueOf
 * so the text views receive strings rather than values read as resource ids.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.TransferBoxes;

import java.util.ArrayList;

/**
 * 选择筐页面适配器
 */
public class SelectBoxesAdapter extends RecyclerView.Adapter<SelectBoxesAdapter.BoxesViewHolder> {

    /**
     * Held by reference from updateData. Null means an empty list to getItemCount.
     */
    private ArrayList<TransferBoxes> mData;
    private final SelectBoxesAdapterOnClickHandler mClickHandler;

    public SelectBoxesAdapter(SelectBoxesAdapterOnClickHandler clickHandler){
        mClickHandler = clickHandler;
    }

    /**
     * Replaces the list rather than merging, so each call shows only the entries passed in.
     */
    public void updateData(ArrayList<TransferBoxes> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public BoxesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_boxes_items, parent, false);
        return new BoxesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxesViewHolder holder, int position) {
        TransferBoxes data = mData.get(position);

        holder.boxNumber.setText(String.valueOf(data.getBox_count()));
        holder.emptyBoxNumber.setText(String.valueOf(data.getEmpty_box_count()));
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
     * Finds its four views once at creation and listens for clicks on the whole row.
     */
    public class BoxesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll;
        TextView boxType;
        TextView boxNumber;
        TextView emptyBoxNumber;

        public BoxesViewHolder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            boxType = (TextView) itemView.findViewById(R.id.boxType);
            boxNumber = (TextView) itemView.findViewById(R.id.boxNumber);
            emptyBoxNumber = (TextView) itemView.findViewById(R.id.emptyBoxNumber);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            TransferBoxes data = mData.get(adapterPosition - 1);
            mClickHandler.onItemClick(data);
        }
    }

    public interface SelectBoxesAdapterOnClickHandler {
        void onItemClick(TransferBoxes data);
    }

}
