/*
 * Supplies Goods names to a spinner-style AdapterView, one row for each entry in the list handed
 * to the constructor. Item ids are simply positions, and getItem returns the Goods object itself.
 */
package com.quaredex.coolapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.Goods;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor. getCount and getView read it directly, so it must be
     * non-null.
     */
    private ArrayList<Goods> goods;
    private Context mContext;

    public SpinnerAdapter(Context context, ArrayList<Goods> data) {
        mContext = context;
        goods = data;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are 0 to getCount() - 1.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated for every call and every position, with no parent given.
        rowView = inflater.inflate(R.layout.item_spinner, null);

        if (rowView != null) {
            //view中一个textView控件设置显示的内容
            final TextView tv = (TextView) rowView.findViewById(R.id.item_spinner);
            tv.setText(goods.get(position).getName());
        }

        return rowView;
    }
}
