/*
 * Drives the home screen end to end under Robolectric against a stub server. Each test boots a
 * fresh server, starts the app through the splash with a chosen settings body, and checks what a
 * user would see: grid texts, tab highlight colours, the banner's child, the rating dialog and
 * preference, and which activity each tap starts. AdsHelp.timeLoad is set per test to let an
 * interstitial show or keep it back. The helpers at the end reach RecyclerView cells by laid-out
 * child index.
 */
package com.brimelia.modsformelonplayground;

import static com.brimelia.modsformelonplayground.AppDriver.home;
import static com.brimelia.modsformelonplayground.AppDriver.logs;
import static com.brimelia.modsformelonplayground.AppDriver.next;
import static com.brimelia.modsformelonplayground.AppDriver.settings;
import static com.brimelia.modsformelonplayground.AppDriver.texts;
import static com.brimelia.modsformelonplayground.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelia.modsformelonplayground.ads.load.AdsHelp;
import com.brimelia.modsformelonplayground.home.Download_Activity;
import com.brimelia.modsformelonplayground.home.Download_people;
import com.brimelia.modsformelonplayground.home.Download_weapons;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.home.ModsMelon_Activity;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;
import com.brimelia.modsformelonplayground.main.Menu_Activity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Only turns the interstitial off and names no ad unit, so taps start their screens at once
     * and no banner is added.
     */
    private static final String NO_ADS = settings("on_inter", "off");
    private StubServer server;

    @Before
    public void boot() throws Exception {
        server = AppDriver.boot();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tabsSwapTheGridAndMoveTheHighlight() throws Exception {
        Home_Activity home = home(server, NO_ADS);
        RecyclerView tabs = home.findViewById(R.id.rv_item_mods_click);
        RecyclerView grid = home.findViewById(R.id.rv_item_melon);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Heavy Tank", "Light Tank"), texts(grid));
        // Only the selected tab has the white background, and the first tab is selected on
        // arrival.
        assertEquals(List.of(0xFFFFFFFF, 0xFF3D3943, 0xFF3D3943), highlights(tabs));
        tab(tabs, 1).performClick();
        // The grid reloads asynchronously, so the test waits for an item of the new list before
        // checking the whole order.
        waitFor(() -> texts(grid).contains("Soldier"));
        assertEquals(List.of("Soldier", "Doctor"), texts(grid));
        assertEquals(List.of(0xFF3D3943, 0xFFFFFFFF, 0xFF3D3943), highlights(tabs));
        tab(tabs, 2).performClick();
        waitFor(() -> texts(grid).contains("Laser Rifle"));
        assertEquals(List.of(0xFF3D3943, 0xFF3D3943, 0xFFFFFFFF), highlights(tabs));
    }

    @Test
    public void bannerOnlyWhenTheSettingsNameOne() throws Exception {
        // A named native_admob unit puts an AdView for it into the container; NO_ADS leaves the
        // container empty.
        RelativeLayout banner = home(server, settings("native_admob", "home-banner")).findViewById(R.id.banner_admob_home);
        assertEquals("home-banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
        banner = home(server, NO_ADS).findViewById(R.id.banner_admob_home);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void ratingPromptUntilAnswered() throws Exception {
        Home_Activity home = home(server, NO_ADS);
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative answer also stores y=1 in the rating preferences, which keeps the prompt
        // away on later launches.
        assertEquals(1, home.getSharedPreferences("rating", 0).getInt("y", 0));
        // reset forgets the last dialog, so the null below means the second launch showed none.
        ShadowDialog.reset();
        home = home(server, NO_ADS);
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the preferences brings the prompt back to test the positive answer, which both
        // stores y=1 and opens url_app.
        home.getSharedPreferences("rating", 0).edit().clear().commit();
        home = home(server, NO_ADS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getSharedPreferences("rating", 0).getInt("y", 0));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(R.string.url_app), view.getDataString());
    }

    @Test
    public void menuAfterTheInterstitialAndItsEntries() throws Exception {
        // A timeLoad of 0 lets an interstitial show; with idads_iron set, the log records the
        // IronSource interstitial.
        AdsHelp.timeLoad = 0;
        Home_Activity home = home(server, settings("inter_admob", "unit", "idads_iron", "key", "on_inapp", "off"));
        home.findViewById(R.id.menu_home).performClick();
        Menu_Activity menu = next(home, Menu_Activity.class);
        assertTrue(logs("Ads").contains("IronSource interstitial shown"));

        // getNextStartedActivity takes the rate intent off the queue, so next() below sees the
        // offer's intent.
        menu.findViewById(R.id.rate_menu).performClick();
        assertEquals(home.getString(R.string.url_app), shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.removeads_menu).performClick();
        next(menu, Inapp_Activty.class);
        menu.findViewById(R.id.back_menu).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuAtOnceWhenNoAdMayShow() throws Exception {
        // A timeLoad of now keeps any interstitial back, so the menu intent is queued straight
        // after the click, with no looper run.
        AdsHelp.timeLoad = System.currentTimeMillis();
        Home_Activity home = home(server, NO_ADS);
        home.findViewById(R.id.menu_home).performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void removeAdsOpensTheOffer() throws Exception {
        Home_Activity home = home(server, NO_ADS);
        home.findViewById(R.id.removeads_home).performClick();
        next(home, Inapp_Activty.class);
    }

    @Test
    public void gridTapStoresTheItemAndOpensItsDownloadScreen() throws Exception {
        Home_Activity home = home(server, NO_ADS);
        RecyclerView tabs = home.findViewById(R.id.rv_item_mods_click);
        RecyclerView grid = home.findViewById(R.id.rv_item_melon);
        // Cell 1 of the tank grid is Light Tank; the download screen's title shows the item the
        // tap stored.
        cell(grid, 1).performClick();
        assertEquals("Light Tank", texts(next(home, Download_Activity.class).findViewById(R.id.title_download)).get(0));
        tab(tabs, 1).performClick();
        waitFor(() -> texts(grid).contains("Doctor"));
        cell(grid, 1).performClick();
        assertEquals("Doctor", texts(next(home, Download_people.class).findViewById(R.id.title_download)).get(0));
        tab(tabs, 2).performClick();
        // Waiting on the second weapon makes sure the grid holds the new list before cell 0, Laser
        // Rifle, is tapped.
        waitFor(() -> texts(grid).contains("Plasma Sword"));
        cell(grid, 0).performClick();
        assertEquals("Laser Rifle", texts(next(home, Download_weapons.class).findViewById(R.id.title_download)).get(0));
    }

    @Test
    public void gridTapShowsTheInterstitialFirstWhenOn() throws Exception {
        AdsHelp.timeLoad = 0;
        Home_Activity home = home(server, settings("inter_admob", "unit", "on_inter", "on", "on_inapp", "off"));
        RecyclerView grid = home.findViewById(R.id.rv_item_melon);
        cell(grid, 0).performClick();
        // With on_inter on, nothing starts until the interstitial closes; peek leaves the queue
        // untouched, so next() still finds the later intent.
        assertNull(shadowOf(home).peekNextStartedActivity());
        next(home, Download_Activity.class);
        assertTrue(logs("Ads").contains("InterstitialAd shown over MainActivity"));
    }

    @Test
    public void modsMelonScreenOpensItsLayout() {
        // Built directly, without splash or settings; only checks that the layout inflates with
        // its grid.
        ModsMelon_Activity screen = Robolectric.buildActivity(ModsMelon_Activity.class).setup().get();
        assertTrue(screen.findViewById(R.id.rv_item_melon) instanceof RecyclerView);
    }

    /**
     * Clicks are sent to the row's textView_mods view.
     */
    private static View tab(RecyclerView tabs, int index) {
        return tabs.getChildAt(index).findViewById(R.id.textView_mods);
    }

    private static View cell(RecyclerView grid, int index) {
        return grid.getChildAt(index).findViewById(R.id.click_item_melon);
    }

    /**
     * Reads the first child of each tab row, whose background must be a ColorDrawable or the cast
     * fails.
     */
    private static List<Integer> highlights(RecyclerView tabs) {
        Integer[] colors = new Integer[tabs.getChildCount()];
        for (int i = 0; i < colors.length; i++) {
            View tab = ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            colors[i] = ((ColorDrawable) tab.getBackground()).getColor();
        }
        return List.of(colors);
    }
}
