/*
 * Shows Goods names as single-line rows with alternating backgrounds and reports taps to the
 * handler passed to the constructor. updateData swaps in a whole new list and redraws; there is no
 * append path. Each holder registers itself as the click listener and looks up the tapped item
 * from the current list by its adapter position.
 */
package com.quaredex.coolapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.Goods;

import java.util.ArrayList;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsTextViewHolder>{
    private ArrayList<Goods> mData;
    public interface GoodsAdapterOnClickHandler {
        void onItemClick(Goods good);
    }

    private final GoodsAdapterOnClickHandler mClickHandler;

    public GoodsAdapter(GoodsAdapterOnClickHandler clickHandler) {
        mClickHandler = clickHandler;
    }

    /**
     * Replaces the reference outright, so the adapter shows exactly the passed list; passing null
     * empties the view.
     */
    public void updateData(ArrayList<Goods> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }
    @Override
    public GoodsTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new GoodsTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsTextViewHolder holder, int position) {
        Goods good = mData.get(position);
        // Reads the public name field directly rather than through a getter.
        holder.mTextView.setText(good.name);

        // Even positions get the grey selector and odd ones the plain selector, both set on each
        // bind since holders are recycled.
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

    public class GoodsTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTextView;
        LinearLayout ll;

        public GoodsTextViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.recycleritem);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // The item comes from the list held at tap time, so a tap after updateData resolves
            // against the new data.
            Goods goodItem = mData.get(adapterPosition);
            mClickHandler.onItemClick(goodItem);
        }
    }
}
