/*
 * Binds weapon items into item_melon cells, loading each preview with Glide and setting its title.
 * A tap stores the tapped item in Home_Activity.api_weapon and starts Download_weapons, at once
 * or, when MainActivity.on_iinter is "on", only from the interstitial's onAdClosed.
 */
package com.brimelia.modsformelonplayground.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelia.modsformelonplayground.R;
import com.brimelia.modsformelonplayground.ads.load.AdsCloseadmob;
import com.brimelia.modsformelonplayground.ads.load.AdsHelp;
import com.brimelia.modsformelonplayground.main.MainActivity;

import java.util.List;

/**
 * Same as ModsMelon_Adapter but for weapon items, opening Download_weapons.
 */
public class Weapons_Adapter extends RecyclerView.Adapter<Weapons_Adapter.ViewHoder> {
    /**
     * Held by reference, so getItemCount and each bind read the list as it is at that moment.
     */
    private List<Melon.Weapons_melon> weapons_melons;
    public Weapons_Adapter(List<Melon.Weapons_melon> weapons_melons) {
        this.weapons_melons = weapons_melons;
    }
    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_melon, parent, false);
        return new ViewHoder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHoder holder, final int Position) {
        Glide.with(holder.urls.getContext())
                .load(weapons_melons.get(Position).preview)
                .into(holder.urls);
        holder.title_item.setText(weapons_melons.get(Position).title);
        // The listener captures the Position this cell was bound with.
        holder.click_item_melon.setOnClickListener(v -> {
            Context context = holder.itemView.getContext();
            // Start_download only asks for the start; the new activity is created after this
            // handler returns, so the item stored next is in place when Download_weapons reads it.
            Start_download(context);
            // Download_weapons reads this static to know which item was tapped.
            Home_Activity.api_weapon = weapons_melons.get(Position);
        });
    }
    public void Start_download(Context context) {
        final String on_inter = MainActivity.on_iinter;
        final Intent mein_inten = new Intent(context,
                Download_weapons.class);
        // A null setting or any value other than "on" starts the screen immediately.
        if (on_inter != null) {
            if ("on".equals(on_inter)) {
                // The intent is captured final so the ad's close callback can start it later.
                AdsHelp.getInstance().showInterstitialAd(new AdsCloseadmob() {
                    @Override
                    public void onAdClosed() {
                        context.startActivity(mein_inten);
                    }
                });
            } else {
                context.startActivity(mein_inten);
            }
        } else {
            context.startActivity(mein_inten);
        }
    }
    @Override
    public int getItemCount() {
        return weapons_melons.size();
    }
    /**
     * Looks each child view up once per inflated cell, so binding reuses the references.
     */
    public class ViewHoder extends RecyclerView.ViewHolder{
        public ImageView urls;
        public TextView data_dl;
        public TextView data_rate;
        public LinearLayout click_item_melon;
        public TextView title_item;
        public ViewHoder(View itemView) {
            super(itemView);
            this.urls = itemView.findViewById(R.id.item_urls);
            this.data_dl = itemView.findViewById(R.id.data_dl);
            this.data_rate = itemView.findViewById(R.id.data_rate);
            this.click_item_melon = itemView.findViewById(R.id.click_item_melon);
            this.title_item = itemView.findViewById(R.id.title_item);
        }
    }
}
