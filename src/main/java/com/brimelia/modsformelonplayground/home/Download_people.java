/*
 * Inflates the people download layout and passes its views, with the stored people item's title,
 * description, preview and resource, to Mod_Download.show, which fills them and wires back,
 * download and install.
 */
package com.brimelia.modsformelonplayground.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelia.modsformelonplayground.databinding.ActivityDownloadPeopleBinding;

/**
 * Download screen for the people item stored in Home_Activity.api_peolpe.
 */
public class Download_people extends AppCompatActivity {
    private ActivityDownloadPeopleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadPeopleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Home_Activity.api_peolpe must be set before this screen starts; a null item fails here
        // when its title is read.
        Mod_Download.show(this, Home_Activity.api_peolpe.title, Home_Activity.api_peolpe.description,
                Home_Activity.api_peolpe.preview, Home_Activity.api_peolpe.resource, binding.titleDownload,
                binding.textDl, binding.imgDl, binding.backDl, binding.downloadImg, binding.installImg,
                binding.nativeAdmobDownload);
    }
}
