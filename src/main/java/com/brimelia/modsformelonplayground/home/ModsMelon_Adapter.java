/*
 * Grid adapter for the tanks category of the catalog, keeping the list it is given. Each row loads
 * its preview image with Glide and shows the title. A tap stores the entry in
 * Home_Activity.api_tank and opens Download_Activity. When MainActivity.on_iinter is "on", an
 * interstitial is shown first.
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

public class ModsMelon_Adapter extends RecyclerView.Adapter<ModsMelon_Adapter.ViewHoder> {
    private List<Melon.Tanks_melon> tanks_melons;
    public ModsMelon_Adapter(List<Melon.Tanks_melon> tanks_melons) {
        this.tanks_melons = tanks_melons;
    }
    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_melon, parent, false);
        return new ViewHoder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHoder holder, final int Position) {
        // Glide loads the preview asynchronously into the recycled ImageView, replacing any
        // request still pending from that view's previous row.
        Glide.with(holder.urls.getContext())
                .load(tanks_melons.get(Position).preview)
                .into(holder.urls);
        holder.title_item.setText(tanks_melons.get(Position).title);
        // Position is captured at bind time; this adapter does not change the list, so the index
        // still points to the tapped entry.
        holder.click_item_melon.setOnClickListener(v -> {
            Context context = holder.itemView.getContext();
            Start_download(context);
            // Assigned after Start_download but in the same click handler; startActivity only
            // queues the launch, so the field holds this entry by the time the next screen runs.
            Home_Activity.api_tank = tanks_melons.get(Position);
        });
    }
    public void Start_download(Context context) {
        final String on_inter = MainActivity.on_iinter;
        final Intent mein_inten = new Intent(context,
                Download_Activity.class);
        // Only the exact string "on" routes through the ad; null or any other value, such as
        // "off", opens the download screen at once.
        if (on_inter != null) {
            if ("on".equals(on_inter)) {
                AdsHelp.getInstance().showInterstitialAd(new AdsCloseadmob() {
                    @Override
                    public void onAdClosed() {
                        // The launch waits for the ad's close callback, so it relies on AdsHelp
                        // calling onAdClosed.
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
        return tanks_melons.size();
    }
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
