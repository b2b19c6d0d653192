/*
 * Shows the subscription offer with a banner ad; close goes straight home and buy runs
 * InAppUtil.purchase for the weekly sku. When the flow ends, isRegisted decides between going home
 * and a cancelled toast; a billing setup failure or lost connection shows a store message instead.
 */
package com.brimelia.modsformelonplayground.inapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelia.modsformelonplayground.ads.load.AdmobHelp;
import com.brimelia.modsformelonplayground.databinding.ActivityInappActivtyBinding;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.main.MainActivity;

/**
 * Offers the weekly subscription; a completed purchase or close goes to the home screen.
 */
public class Inapp_Activty extends AppCompatActivity {
    /**
     * Passed as the only sku, so checkRegisted accepts only this subscription.
     */
    private static final String subinapp_proweek = "mods_1week";
    private ActivityInappActivtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInappActivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdmobHelp.banner(binding.bannerAdmobInapp, MainActivity.banner_id_admob);
        binding.closeInapp.setOnClickListener(v -> Start_home());
        binding.lickBuyInapp.setOnClickListener(v ->
                InAppUtil.purchase(this, subinapp_proweek, new InAppUtil.ConnectSuccessListener() {
                    @Override
                    public void onSuccess() {
                        // The flag may already be true from an earlier check, and then any ended
                        // flow goes home.
                        if (InAppUtil.isRegisted) {
                            Start_home();
                        } else {
                            Toast.makeText(Inapp_Activty.this, "Purchase cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void disConnected() {
                        Toast.makeText(Inapp_Activty.this, "Store not available", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * finish drops the offer, so Back from home does not come back to it.
     */
    private void Start_home() {
        Intent i = new Intent(this, Home_Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
}
