/*
 * Tests the mod detail screens (Download_people, Download_weapons and Download_Activity for tanks)
 * against the stub server, after boot has reached home with a download banner id set. Each screen
 * reads its item from a static on Home_Activity that the test sets before building the screen.
 * Download fetches the item's resource and install puts its files under the game's Mods folder
 * held in mods. Decompress is tested on its own with a hand-built zip, and TestActivity's folder
 * picker is tested for which tree grants it keeps.
 */
package com.brimelia.modsformelonplayground.home;

import static com.brimelia.modsformelonplayground.AppDriver.home;
import static com.brimelia.modsformelonplayground.AppDriver.next;
import static com.brimelia.modsformelonplayground.AppDriver.settings;
import static com.brimelia.modsformelonplayground.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelia.modsformelonplayground.AppDriver;
import com.brimelia.modsformelonplayground.R;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;
import com.brimelia.modsformelonplayground.main.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private StubServer server;
    private File mods;

    @Before
    public void boot() throws Exception {
        server = AppDriver.boot();
        home(server, settings("native_admob22", "download-banner", "on_inter", "off"));
        // The same folder as Mod_Download.modsFolder(), which the decompress test writes to and
        // then checks here.
        mods = new File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files/Mods");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachScreenShowsItsItem() throws Exception {
        // Index 1 of the served people list is the "Doctor" item.
        Home_Activity.api_peolpe = MainActivity.apimelon.people_melon.get(1);
        Download_people people = Robolectric.buildActivity(Download_people.class).setup().get();
        assertEquals("Doctor", text(people, R.id.title_download));
        assertEquals("A person mod: Doctor for Melon Playground.", text(people, R.id.text_dl));
        ImageView preview = people.findViewById(R.id.img_dl);
        // The preview loads after setup, so the test waits until it becomes a bitmap.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
        ViewGroup banner = people.findViewById(R.id.native_admob_download);
        // The banner container's first child is the AdView, with the id from native_admob22.
        assertEquals("download-banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
        people.findViewById(R.id.back_dl).performClick();
        assertTrue(people.isFinishing());

        Home_Activity.api_weapon = MainActivity.apimelon.weapons_melon.get(0);
        assertEquals("Laser Rifle", text(Robolectric.buildActivity(Download_weapons.class).setup().get(), R.id.title_download));
        Home_Activity.api_tank = MainActivity.apimelon.tanks_melon.get(0);
        Download_Activity tanks = Robolectric.buildActivity(Download_Activity.class).setup().get();
        assertEquals("Heavy Tank", text(tanks, R.id.title_download));
        // On the tank screen, the remove-ads button opens the in-app offer.
        tanks.findViewById(R.id.remove_ads_dltank).performClick();
        next(tanks, Inapp_Activty.class);
    }

    @Test
    public void downloadThenInstallPutsModsSideBySide() throws Exception {
        Home_Activity.api_tank = MainActivity.apimelon.tanks_melon.get(0);
        // Two mods are installed one after the other; both folders exist afterwards, so the second
        // install leaves the first in place.
        fetchAndInstall(Robolectric.buildActivity(Download_Activity.class).setup().get());
        Home_Activity.api_weapon = MainActivity.apimelon.weapons_melon.get(1);
        fetchAndInstall(Robolectric.buildActivity(Download_weapons.class).setup().get());
        assertTrue(new File(mods, "Heavy Tank/sprites/heavy_tank.txt").isFile());
        assertTrue(new File(mods, "Heavy Tank/mod.json").isFile());
        assertTrue(new File(mods, "Plasma Sword/sprites/plasma_sword.txt").isFile());
    }

    @Test
    public void failedDownloadAndInstallBeforeDownloadInstallNothing() throws Exception {
        Melon.People_melon missing = MainActivity.apimelon.people_melon.get(0);
        // A resource the server does not serve, so the download fails.
        missing.resource = server.base() + "missing.zip";
        Home_Activity.api_peolpe = missing;
        Download_people screen = Robolectric.buildActivity(Download_people.class).setup().get();
        // Install before any download only shows a toast.
        screen.findViewById(R.id.install_img).performClick();
        assertEquals("Download the mod first", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.download_img).performClick();
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.install_img).performClick();
        assertEquals("Download the mod first", ShadowToast.getTextOfLatestToast());
        // Neither the failed download nor the refused installs created the Mods folder at all.
        assertFalse(mods.exists());
    }

    @Test
    public void decompressSkipsEntriesThatLeaveTheFolderAndMakesMissingFolders() throws Exception {
        File zip = File.createTempFile("evil", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // "../x" climbs out of the folder; "../Modsx/y" goes to a sibling whose name starts
            // with Mods, which a plain string prefix check would accept; "ok/" is a directory
            // entry; "no/folder/entry" has no directory entries for its parents.
            for (String name : new String[]{"../x", "../Modsx/y", "ok/", "ok/z", "no/folder/entry"}) {
                out.putNextEntry(new ZipEntry(name));
                // Directory entries get no bytes, and every file gets the same four.
                out.write(name.endsWith("/") ? new byte[0] : "data".getBytes());
            }
        }
        new Decompress(zip.getPath(), Mod_Download.modsFolder()).unzip();
        assertTrue(new File(mods, "ok/z").isFile());
        assertTrue(new File(mods, "no/folder/entry").isFile());
        // Neither entry that leaves the folder was written beside it.
        assertFalse(new File(mods.getParentFile(), "x").exists());
        assertFalse(new File(mods.getParentFile(), "Modsx").exists());
    }

    @Test
    public void folderAccessKeepsTheGrantForTheModsFolderOnly() {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Registers a mounted primary volume at external storage so that a "primary:" tree
        // document id can resolve to a folder on it.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        String authority = "com.android.externalstorage.documents";
        Uri modsTree = DocumentsContract.buildTreeDocumentUri(authority, "primary:Android/data/com.studio27.MelonPlayground/files/Mods");
        // A tree outside the Mods folder is refused: the screen finishes with the wrong-folder
        // toast.
        TestActivity other = pick(DocumentsContract.buildTreeDocumentUri(authority, "primary:Download/"));
        assertTrue(other.isFinishing());
        assertEquals("Can't download due to Game not loaded or wrong folder selected.", ShadowToast.getTextOfLatestToast());

        // Clearing toasts first lets assertNull show that the grant showed none.
        ShadowToast.reset();
        TestActivity granted = pick(modsTree);
        assertTrue(granted.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        List<UriPermission> grants = granted.getContentResolver().getPersistedUriPermissions();
        // The chosen Mods tree must be kept as a persisted grant with read access.
        assertTrue(grants.stream().anyMatch(grant -> grant.getUri().equals(modsTree) && grant.isReadPermission()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static TestActivity pick(Uri tree) {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // TestActivity is expected to start the tree picker during setup, for a result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Hands the picker's result back as RESULT_OK with the chosen tree as data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        return screen;
    }

    private static void fetchAndInstall(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.download_img).performClick();
        // The download finishes off the test thread, so the test waits for its toast.
        waitFor(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.install_img).performClick();
        assertEquals("Installed in the game's Mods folder", ShadowToast.getTextOfLatestToast());
    }
}
