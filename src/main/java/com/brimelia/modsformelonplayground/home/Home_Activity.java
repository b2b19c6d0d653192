/*
 * Home screen that lists mod entries from the catalog held in MainActivity.apimelon. A horizontal
 * category bar built from three Item_search labels reports taps through onItemClickListener. That
 * callback swaps the two-column grid to the tanks, people or weapons list, and the tanks list is
 * shown first to match the bar's initial highlight. onCreate also adds a banner ad when an ad unit
 * id exists, wires the menu and remove-ads buttons, and shows a rating dialog gated by a stored
 * flag. The static api_ fields are filled by the list adapters when an entry is tapped.
 */
package com.brimelia.modsformelonplayground.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brimelia.modsformelonplayground.R;
import com.brimelia.modsformelonplayground.ads.load.AdsCloseadmob;
import com.brimelia.modsformelonplayground.ads.load.AdsHelp;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;
import com.brimelia.modsformelonplayground.main.MainActivity;
import com.brimelia.modsformelonplayground.main.Menu_Activity;

public class Home_Activity extends AppCompatActivity implements AdapterClickMelonItem {
    private RecyclerView rv_item_melon;
    private ModsMelon_Adapter melon_adapter;
    private People_Adapter people_adapter;
    private Weapons_Adapter weapons_adapter;
    private Melon melon;
    /**
     * Read once when the activity object is created, so a value MainActivity sets later is seen
     * only by a new instance.
     */
    private String banner_admob_seach = MainActivity.native_ab;
    private AdView adViewamod;
    private ImageView menu_home;
    private int y;
    private LinearLayout remove_ads;
    /**
     * Shared with the adapters: each adapter stores the tapped entry here in its click handler.
     */
    public static Melon.Tanks_melon api_tank;
    public static Melon.People_melon api_peolpe;
    public static Melon.Weapons_melon api_weapon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        melon = MainActivity.apimelon;
        // Shows tanks first, matching Item_Adapter, which highlights position 0 ("MODS POPULAR")
        // before any tap.
        Tank_melon();
        Banner_admob_seach();
        Menu_home();
        Rateingapp();
        List_item();
        Remove_ads();
    }
    private void Remove_ads() {
        // The intent is built once, and every tap of the remove-ads button reuses it.
        Intent intent_f = new Intent(Home_Activity.this, Inapp_Activty.class);
        remove_ads = findViewById(R.id.removeads_home);
        remove_ads.setOnClickListener(v -> {
            startActivity(intent_f);
        });
    }
    private void Rateingapp() {
        // The flag "y" in the "rating" preferences stays 0 until one of the dialog's buttons
        // writes 1, so the dialog appears on each launch until the user taps YES or NOT NOW.
        SharedPreferences prf = getSharedPreferences("rating", MODE_PRIVATE);
        int y = prf.getInt("y",0);
        if(y == 0){
            Ratting();
        }
    }
    private void List_item() {
        // Array order sets each label's position, and index 0 is the category highlighted by
        // default.
        Item_search[] list_item = new Item_search[]{
                new Item_search("MODS POPULAR"),
                new Item_search("PEOPLE"),
                new Item_search("WEAPONS"),
        };
        RecyclerView recyclerView = findViewById(R.id.rv_item_mods_click);
        Item_Adapter adapter = new Item_Adapter(list_item,this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

    }
    @Override
    public void onItemClickListener(Item_search item_search, String nameCategory) {
        // Labels must match the strings in List_item exactly; any other label leaves the grid
        // unchanged.
        if (nameCategory.equals("MODS POPULAR")){
            Tank_melon();
        }else if (nameCategory.equals("PEOPLE")){
            People_melon();
        }else if (nameCategory.equals("WEAPONS")){
            Weapon_melon();
        }
    }
    private void Ratting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = LayoutInflater.from(this).inflate(R.layout.ratting, null);
        builder.setView(customLayout);
        builder.setTitle("Rate our app");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        y = 1;
                        SharedPreferences shaa = getSharedPreferences("rating", MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        editor = shaa.edit();
                        editor.putInt("y", y);
                        // commit writes synchronously, so the flag is stored before the store page
                        // opens.
                        editor.commit();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Opens the address in R.string.url_app with whichever app handles
                        // ACTION_VIEW.
                        i.setData(Uri.parse(getString(R.string.url_app)));
                        startActivity(i);
                    }
                });
        // Declining stores the same flag as accepting, so the prompt is not shown again either
        // way.
        builder.setNegativeButton("NOT NOW",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        y = 1;
                        SharedPreferences shaa = getSharedPreferences("rating", MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        editor = shaa.edit();
                        editor.putInt("y", y);
                        editor.commit();
                    }
                });
        builder.create().show();
    }
    private void Menu_home() {
        Intent i = new Intent(Home_Activity.this, Menu_Activity.class);
        menu_home = findViewById(R.id.menu_home);
        menu_home.setOnClickListener(v -> {
            // The menu opens from the ad's close callback, so it relies on AdsHelp calling
            // onAdClosed.
            AdsHelp.getInstance().showInterstitialAd(new AdsCloseadmob() {
                @Override
                public void onAdClosed() {
                    startActivity(i);
                }
            });
        });
    }
    private void Banner_admob_seach() {
        // With no ad unit id the banner container stays empty.
        if (banner_admob_seach != null){
            adViewamod = new AdView(this);
            adViewamod.setAdSize(AdSize.LARGE_BANNER);
            adViewamod.setAdUnitId(banner_admob_seach);
            RelativeLayout layout = findViewById(R.id.banner_admob_home);
            layout.addView(adViewamod);
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewamod.loadAd(adRequest);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task, so Back leaves
        // the app instead of returning to an earlier screen.
        finishAffinity();
    }

    private void Tank_melon(){
        // When melon is null the grid is left without an adapter.
        if (melon != null){
            rv_item_melon = findViewById(R.id.rv_item_melon);
            // Each switch builds a new two-column layout manager and a new adapter, so the scroll
            // position resets on every category change.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_item_melon.setLayoutManager(gridLayoutManager);
            melon_adapter = new ModsMelon_Adapter(melon.tanks_melon);
            rv_item_melon.setAdapter(melon_adapter);
        }
    }
    private void People_melon(){
        if (melon != null){
            rv_item_melon = findViewById(R.id.rv_item_melon);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_item_melon.setLayoutManager(gridLayoutManager);
            people_adapter = new People_Adapter(melon.people_melon);
            rv_item_melon.setAdapter(people_adapter);
        }
    }
    private void Weapon_melon(){
        if (melon != null){
            rv_item_melon = findViewById(R.id.rv_item_melon);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_item_melon.setLayoutManager(gridLayoutManager);
            weapons_adapter = new Weapons_Adapter(melon.weapons_melon);
            rv_item_melon.setAdapter(weapons_adapter);
        }
    }
}
