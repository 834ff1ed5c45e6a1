/*
 * Lists roles by name and phone in a RecyclerView and hands the tapped Role to the click handler
 * given to the constructor. Data is added through appendData, which keeps the first list by
 * reference and adds later pages into it, and resetData drops it. getItemCount reports 0 while no
 * list is held. Rows alternate between grey and plain backgrounds by position.
 */
package com.quaredex.coolapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.Role;

import java.util.ArrayList;

public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleViewHolder> {


    /**
     * Null until the first appendData and again after resetData.
     */
    private ArrayList<Role> mRoles;
    private final RoleAdapterOnClickHandler mClickHandler;

    /**
     * The first list becomes the backing list itself, and later lists are appended into it before
     * the view is told to redraw.
     */
    public void appendData(ArrayList<Role> roles){
        if(mRoles == null){
            mRoles = roles;
        }else {
            mRoles.addAll(roles);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the stored list, which is the same object as the caller's first list, then drops it.
     * No redraw is requested until the next appendData.
     */
    public void resetData(){
        if(mRoles != null) {
            mRoles.clear();
            mRoles = null;
        }
    }

    public interface RoleAdapterOnClickHandler{
        void onClick(Role role);
    }

    public RoleAdapter(RoleAdapterOnClickHandler clickHandler){
        mClickHandler = clickHandler;
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutIdForListItem = R.layout.role_list_item;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutIdForListItem, parent, false);
        return new RoleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, int position) {
        Role role = mRoles.get(position);
        holder.listItemRoleName.setText(role.name);
        holder.listItemRoleTel.setText(role.tel);
        // Even positions get the grey selector and odd ones the plain one, so position 3 is plain.
        if(position%2 == 0){
            holder.ll.setBackgroundResource(R.drawable.item_selector_grey);
        }else {
            holder.ll.setBackgroundResource(R.drawable.item_selector);
        }
    }

    @Override
    public int getItemCount() {
        if(mRoles == null){
            return 0;
        }
        return mRoles.size();
    }

    /**
     * Registers itself as the row's click listener, then looks up the name, phone and background
     * views once for reuse across binds.
     */
    class RoleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView listItemRoleName;
        public final TextView listItemRoleTel;
        public final LinearLayout ll;

        public RoleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            listItemRoleName = (TextView) itemView.findViewById(R.id.tv_role_name);
            listItemRoleTel = (TextView) itemView.findViewById(R.id.tv_role_tel);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            Role role = mRoles.get(adapterPosition-1);
            mClickHandler.onClick(role);
        }
    }
}
