/*
 * Grid adapter for the people category, built the same way as the tanks adapter. Each row shows
 * the entry's title and its preview image loaded by Glide. A tap records the entry in
 * Home_Activity.api_peolpe and opens Download_people, with an interstitial shown first when
 * MainActivity.on_iinter is "on".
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

public class People_Adapter extends RecyclerView.Adapter<People_Adapter.ViewHoder> {
    private List<Melon.People_melon> people_melons;
    public People_Adapter(List<Melon.People_melon> people_melons) {
        this.people_melons = people_melons;
    }
    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_melon, parent, false);
        return new ViewHoder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHoder holder, final int Position) {
        // The preview loads asynchronously, and binding a recycled view replaces the request left
        // from its earlier row.
        Glide.with(holder.urls.getContext())
                .load(people_melons.get(Position).preview)
                .into(holder.urls);
        holder.title_item.setText(people_melons.get(Position).title);
        // The handler keeps the bind-time Position, which stays valid because the list is not
        // modified in this adapter.
        holder.click_item_melon.setOnClickListener(v -> {
            Context context = holder.itemView.getContext();
            Start_download(context);
            // Set within the same click handler as the launch, and startActivity only queues the
            // launch, so the field is filled before Download_people runs.
            Home_Activity.api_peolpe = people_melons.get(Position);
        });
    }
    public void Start_download(Context context) {
        final String on_inter = MainActivity.on_iinter;
        final Intent mein_inten = new Intent(context,
                Download_people.class);
        // A null flag and any value other than "on" both skip the ad and start the screen
        // directly; "on" defers it to the ad's close callback.
        if (on_inter != null) {
            if ("on".equals(on_inter)) {
                AdsHelp.getInstance().showInterstitialAd(new AdsCloseadmob() {
                    @Override
                    public void onAdClosed() {
                        // If AdsHelp never calls onAdClosed, the download screen does not open.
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
        return people_melons.size();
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
