/*
 * Inflates the weapons download layout and passes its views, with the stored weapon's title,
 * description, preview and resource, to Mod_Download.show, which fills them and wires back,
 * download and install.
 */
package com.brimelia.modsformelonplayground.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelia.modsformelonplayground.databinding.ActivityDownloadWeaponsBinding;

/**
 * Download screen for the weapon item stored in Home_Activity.api_weapon.
 */
public class Download_weapons extends AppCompatActivity {
    private ActivityDownloadWeaponsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadWeaponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Weapons_Adapter sets Home_Activity.api_weapon in the same click that starts this screen,
        // before this onCreate runs; a null item would fail here.
        Mod_Download.show(this, Home_Activity.api_weapon.title, Home_Activity.api_weapon.description,
                Home_Activity.api_weapon.preview, Home_Activity.api_weapon.resource, binding.titleDownload,
                binding.textDl, binding.imgDl, binding.backDl, binding.downloadImg, binding.installImg,
                binding.nativeAdmobDownload);
    }
}
