/*
 * Fills a download screen from one item's title, description, preview image URL and resource URL,
 * and wires its buttons: back finishes the activity, download fetches the resource with OkHttp
 * into filesDir/mods, and install unpacks that file with Decompress into modsFolder(). download
 * and install share only the zip File that show builds, so install needs a finished download
 * first. Network callbacks run off the main thread, and done posts the result toast back with
 * runOnUiThread.
 */
package com.brimelia.modsformelonplayground.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brimelia.modsformelonplayground.ads.load.AdmobHelp;
import com.brimelia.modsformelonplayground.main.MainActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * The part the three download screens share: shows the stored item, downloads its zip into the
 * app's own storage and installs it with Decompress into the game's Mods folder.
 */
class Mod_Download {
    /**
     * The folder TestActivity's ANDROID_DOCID names, on primary external storage, ending in "/".
     */
    static String modsFolder() {
        String docid = TestActivity.ANDROID_DOCID;
        // Keeps what follows the first colon of the document id; with no colon indexOf gives -1,
        // so the whole id is appended.
        return Environment.getExternalStorageDirectory() + "/" + docid.substring(docid.indexOf(':') + 1) + "/";
    }

    static void show(Activity activity, String title, String description, String preview, String resource,
                     TextView titleDownload, TextView textDl, ImageView imgDl, View backDl,
                     View downloadImg, View installImg, ViewGroup nativeAdmobDownload) {
        titleDownload.setText(title);
        textDl.setText(description);
        Glide.with(activity).load(preview).into(imgDl);
        AdmobHelp.banner(nativeAdmobDownload, MainActivity.native_admob22);
        backDl.setOnClickListener(v -> activity.finish());
        // Named after the last segment of the resource URL, so a resource ending in /tank.zip
        // becomes filesDir/mods/tank.zip.
        File zip = new File(new File(activity.getFilesDir(), "mods"), Uri.parse(resource).getLastPathSegment());
        downloadImg.setOnClickListener(v -> download(activity, resource, zip));
        installImg.setOnClickListener(v -> install(activity, zip));
    }

    /**
     * Fetches off the main thread; a failed or partial download leaves no zip behind.
     */
    private static void download(Activity activity, String resource, File zip) {
        Toast.makeText(activity, "Downloading...", Toast.LENGTH_SHORT).show();
        // enqueue returns at once; the callbacks below run on an OkHttp worker thread.
        new OkHttpClient().newCall(new Request.Builder().url(resource).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(activity, zip, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status counts as a failure and writes nothing; mkdirs creates
                // filesDir/mods on the first download before the sink opens the file.
                boolean ok = response.isSuccessful();
                if (ok) {
                    zip.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(zip))) {
                        sink.writeAll(response.body().source());
                    } catch (IOException e) {
                        ok = false;
                    }
                }
                // Released whether the write succeeded or not.
                response.close();
                done(activity, zip, ok);
            }
        });
    }

    private static void done(Activity activity, File zip, boolean ok) {
        if (!ok) {
            zip.delete();
        }
        // done is called on the OkHttp thread, and a Toast must be shown from the UI thread.
        activity.runOnUiThread(() -> Toast.makeText(activity,
                ok ? "Download complete" : "Download failed", Toast.LENGTH_SHORT).show());
    }

    private static void install(Activity activity, File zip) {
        if (!zip.isFile()) {
            Toast.makeText(activity, "Download the mod first", Toast.LENGTH_SHORT).show();
            return;
        }
        // unzip is called synchronously, so the success toast appears only after it returns.
        new Decompress(zip.getPath(), modsFolder()).unzip();
        Toast.makeText(activity, "Installed in the game's Mods folder", Toast.LENGTH_SHORT).show();
    }
}
