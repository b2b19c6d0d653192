/*
 * Inflates the download layout and passes its views, with the tank item's title, description,
 * preview and resource, to Mod_Download.show, which fills them and wires back, download and
 * install; only the remove-ads button is wired here.
 */
package com.brimelia.modsformelonplayground.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelia.modsformelonplayground.databinding.ActivityDownloadBinding;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;

/**
 * Download screen for the tank item stored in Home_Activity.api_tank.
 */
public class Download_Activity extends AppCompatActivity {
    private ActivityDownloadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Home_Activity.api_tank must already be set when this screen starts; a null item fails
        // here when its title is read.
        Mod_Download.show(this, Home_Activity.api_tank.title, Home_Activity.api_tank.description,
                Home_Activity.api_tank.preview, Home_Activity.api_tank.resource, binding.titleDownload,
                binding.textDl, binding.imgDl, binding.backDl, binding.downloadImg, binding.installImg,
                binding.nativeAdmobDownload);
        binding.removeAdsDltank.setOnClickListener(v -> startActivity(new Intent(this, Inapp_Activty.class)));
    }
}
