/*
 * Adapter for the horizontal category bar. Each label is bound from an Item_search. Tapping one
 * records its position as the selected row and rebinds every item so that only that row gets the
 * white background. It then passes the item and its label to the AdapterClickMelonItem given at
 * construction.
 */
package com.brimelia.modsformelonplayground.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelia.modsformelonplayground.R;

public class Item_Adapter extends RecyclerView.Adapter<Item_Adapter.ViewHoder> {
    private Item_search[] listdata;
    private AdapterClickMelonItem adapterClickModsItem;
    /**
     * Index of the highlighted category; it starts at 0, so the first label is selected before any
     * tap.
     */
    private int row = 0;
    public Item_Adapter(Item_search[] listdata, AdapterClickMelonItem adapterClickModsItem) {
        this.listdata = listdata;
        this.adapterClickModsItem = adapterClickModsItem;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.item_melon_more, parent, false);
        return new ViewHoder(listItem);
    }
    @Override
    public void onBindViewHolder(ViewHoder holder, final int position) {
        final Item_search item_search = listdata[position];
        final String category = listdata[position].getItem();
        holder.textView.setText(listdata[position].getItem());
        holder.textView.setOnClickListener(v -> {
            row = position;
            // Rebinding all rows removes the previous highlight: with three labels, tapping
            // "WEAPONS" sets row to 2 and repaints positions 0 and 1 dark.
            notifyDataSetChanged();
            adapterClickModsItem.onItemClickListener(item_search,category);
        });
        // Both branches set a color, because a recycled view may still carry another row's
        // background.
        if(row == position){
            holder.click_changerclolor.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }else{
            holder.click_changerclolor.setBackgroundColor(Color.parseColor("#3D3943"));
        }
    }

    @Override
    public int getItemCount() {
        return listdata.length;
    }
    public class ViewHoder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout click_item_search;
        public LinearLayout click_changerclolor;
        public ViewHoder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.textView_mods);
            this.click_item_search = itemView.findViewById(R.id.click_item_mods);
            this.click_changerclolor = itemView.findViewById(R.id.click_changerclolor_mods);
        }
    }
}
