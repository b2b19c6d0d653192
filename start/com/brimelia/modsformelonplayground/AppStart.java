/*
 * Runs as a JUnit test only so that Robolectric supplies the Android runtime; it makes no
 * assertions of its own and reports through standard output. After the route to home it dismisses
 * the rating dialog, taps the PEOPLE and WEAPONS tabs in turn and prints the grid after each tap.
 * The first grid item under WEAPONS opens Download_weapons, where download and install are
 * clicked. Finally it lists every file under the Mods folder relative to that folder.
 */
package com.brimelia.modsformelonplayground;

import static com.brimelia.modsformelonplayground.AppDriver.next;
import static com.brimelia.modsformelonplayground.AppDriver.texts;
import static com.brimelia.modsformelonplayground.AppDriver.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelia.modsformelonplayground.home.Download_weapons;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * The app's start (not one of the tests): MainActivity under Robolectric against the stub server.
 * It lets the splash route and prints each screen it reaches and what it shows, then walks the
 * home tabs and downloads and installs one mod.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.boot();
        System.out.println("Stub server: " + server.base());
        Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(splash);
        Home_Activity home = next(splash, Home_Activity.class);
        print(home);
        // Takes the latest dialog shown on home to be the rating dialog; the cast throws
        // ClassCastException if it is not an AlertDialog.
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("  dialog: Rate our app | " + texts(rating.getWindow().getDecorView()));
        // Its negative button closes it before the tabs are tapped.
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView tabs = home.findViewById(R.id.rv_item_mods_click);
        RecyclerView grid = home.findViewById(R.id.rv_item_melon);
        for (String tab : new String[]{"PEOPLE", "WEAPONS"}) {
            tap(tabs, tab);
            waitFor(() -> true);
            System.out.println("  tab " + tab + ", grid: " + texts(grid));
        }
        // WEAPONS was the last tab tapped, so the first grid item is a weapon and opens
        // Download_weapons.
        grid.getChildAt(0).findViewById(R.id.click_item_melon).performClick();
        Download_weapons download = next(home, Download_weapons.class);
        print(download);
        download.findViewById(R.id.download_img).performClick();
        // Either toast ends the wait, so a failed download still reaches install, and both
        // outcomes are printed.
        waitFor(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast())
                || "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        download.findViewById(R.id.install_img).performClick();
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        File mods = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.studio27.MelonPlayground/files/Mods");
        // Files.walk throws NoSuchFileException if nothing was installed, since the folder would
        // not exist; try-with-resources closes the stream.
        try (var files = Files.walk(mods.toPath())) {
            System.out.println("  Mods folder: " + files.filter(Files::isRegularFile)
                    .map(p -> mods.toPath().relativize(p).toString()).collect(Collectors.toList()));
        }
        server.stop();
    }

    private static void tap(RecyclerView tabs, String label) {
        // Only children the RecyclerView has attached are searched, and every one whose label
        // matches is clicked.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = tabs.getChildAt(i).findViewById(R.id.textView_mods);
            // contentEquals compares against the CharSequence directly, without turning it into a
            // String first.
            if (label.contentEquals(text.getText())) {
                text.performClick();
            }
        }
    }

    private static void print(Activity activity) {
        // The decor view covers the whole window, so the texts found include those outside the
        // content layout.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts(root));
    }
}
