/*
 * Wires three menu entries: back finishes this screen, rate opens the url_app string in an
 * ACTION_VIEW intent for whatever app handles it, and remove ads opens Inapp_Activty on top of the
 * menu.
 */
package com.brimelia.modsformelonplayground.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelia.modsformelonplayground.R;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;

/**
 * Menu opened from Home: back, rate the app and remove ads.
 */
public class Menu_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.back_menu).setOnClickListener(v -> finish());
        // The address is read at click time from the url_app resource.
        findViewById(R.id.rate_menu).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_app)))));
        findViewById(R.id.removeads_menu).setOnClickListener(v ->
                startActivity(new Intent(this, Inapp_Activty.class)));
    }
}
