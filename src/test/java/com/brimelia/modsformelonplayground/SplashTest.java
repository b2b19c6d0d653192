/*
 * Tests where the splash screen (MainActivity) routes next under Robolectric against a local
 * StubServer: home, the in-app offer, or a retry state. Each test changes the server's replaced
 * answers or BillingClient's static test switches before building the splash. It then follows the
 * started screen with next and asserts the static fields the splash fills on MainActivity and
 * InAppUtil. The server is booted fresh before each test and stopped after it.
 */
package com.brimelia.modsformelonplayground;

import static com.brimelia.modsformelonplayground.AppDriver.logs;
import static com.brimelia.modsformelonplayground.AppDriver.next;
import static com.brimelia.modsformelonplayground.AppDriver.settings;
import static com.brimelia.modsformelonplayground.AppDriver.splash;
import static com.brimelia.modsformelonplayground.AppDriver.texts;
import static com.brimelia.modsformelonplayground.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.inapp.InAppUtil;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;
import com.brimelia.modsformelonplayground.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Reassigned by noNetworkShowsRetryWhichFetchesAgain, so stop shuts whichever server was
     * started last.
     */
    private StubServer server;

    @Before
    public void boot() throws Exception {
        server = AppDriver.boot();
    }

    @After
    public void stop() {
        server.stop();
        // BillingClient's switches are static, so they are reset here to keep one test's owned
        // skus or outage out of the next.
        BillingClient.ownedForTest.clear();
        BillingClient.unavailableForTest = false;
    }

    @Test
    public void withoutInterstitialIdGoesHomeAndPublishesWhatItFetched() throws Exception {
        // The settings carry no inter_admob entry, so inter_admod stays null and no ad is logged;
        // even with on_inapp set to on, the splash is expected to go straight home.
        server.replaced.put("modsmelon_idads", settings("native_admob", "banner-unit", "on_inapp", "on"));
        Home_Activity home = next(splash(), Home_Activity.class);
        assertEquals("banner-unit", MainActivity.native_ab);
        assertNull(MainActivity.inter_admod);
        // people_melon holds two items, yet the home grid is expected to list the two tank names.
        assertEquals(2, MainActivity.apimelon.people_melon.size());
        assertEquals(List.of("Heavy Tank", "Light Tank"), texts(home.findViewById(R.id.rv_item_melon)));
        // The api_* fields are filled after the route to home, so the test waits for api_org
        // before reading all three.
        waitFor(() -> MainActivity.api_org != null);
        assertEquals("AS0 Loopback", MainActivity.api_as);
        assertEquals("Local host", MainActivity.api_isp);
        assertEquals("This machine", MainActivity.api_org);
        assertTrue(logs("Ads").isEmpty());
    }

    @Test
    public void interstitialOnTheSplashThenHome() throws Exception {
        // Starting from true lets the last assert show that the splash's billing check reset it:
        // ownedForTest is empty, so the purchase query returns nothing.
        InAppUtil.isRegisted = true;
        MainActivity splash = splash();
        next(splash, Home_Activity.class);
        assertTrue(logs("Ads").contains("InterstitialAd shown over MainActivity"));
        assertEquals("stub-interstitial", MainActivity.inter_admod);
        assertFalse("billing is checked on the way", InAppUtil.isRegisted);
    }

    @Test
    public void interstitialThatFailsToLoadStillGoesHome() throws Exception {
        // An empty interstitial id with in-app off must still end at home, with no ad logged.
        server.replaced.put("modsmelon_idads", settings("inter_admob", "", "on_inapp", "off"));
        next(splash(), Home_Activity.class);
        assertTrue(logs("Ads").isEmpty());
    }

    @Test
    public void interstitialThatFailsToShowStillGoesHome() throws Exception {
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class);
        // Finishing the activity before setup leaves nothing for the interstitial to show over;
        // the route must still reach home and log no ad.
        splash.get().finish();
        next(splash.setup().get(), Home_Activity.class);
        assertEquals(List.of(), logs("Ads"));
    }

    @Test
    public void errorStatusOrEmptyAnswersGoHomeAndKeepWhatWasThere() throws Exception {
        MainActivity.apimelon = null;
        // Two rounds, one value per key in the order modsmelon_idads, melon_dataok, json: row one
        // gives null, "[]", "{}" and row two gives "[]", null, null.
        String[][] answers = {{null, "[]", "{}"}, {"[]", null, null}};
        for (String[] answer : answers) {
            server.replaced.put("modsmelon_idads", answer[0]);
            server.replaced.put("melon_dataok", answer[1]);
            server.replaced.put("json", answer[2]);
            next(splash(), Home_Activity.class);
            // About half a second (50 × 10 ms) of sleeping and idling lets late answers land
            // before the next round or the final asserts.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // apimelon was nulled before the loop, so null here means neither round overwrote it.
        assertNull(MainActivity.apimelon);
        assertEquals(List.of("null"), logs("zzzz"));
    }

    @Test
    public void serverDownWithANetworkGoesHome() throws Exception {
        // With the server down but the default network still reported, the splash gets no answer
        // and must still go home.
        server.stop();
        next(splash(), Home_Activity.class);
    }

    @Test
    public void noNetworkShowsRetryWhichFetchesAgain() throws Exception {
        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the splash show the offline views and the retry button instead
        // of routing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity splash = splash();
        View retry = splash.findViewById(R.id.retryinternet_main);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.nointernet_main).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.loadingbar_main).getVisibility());

        // A new server is up before retry is clicked, and in-app is off in its settings, so the
        // fetch after retry routes home.
        server = new StubServer().pointAppHere();
        server.replaced.put("modsmelon_idads", settings("on_inapp", "off"));
        retry.performClick();
        // Retry hides at once on the click, before any answer arrives.
        assertEquals(View.GONE, retry.getVisibility());
        next(splash, Home_Activity.class);
    }

    @Test
    public void inAppOnSendsNonSubscribersToTheOfferAfterTwoSeconds() throws Exception {
        server.replaced.put("modsmelon_idads", settings("inter_admob", "unit", "on_inapp", "on"));
        MainActivity splash = splash();
        // This log line marks the end of the billing check with no subscription; 1900 ms later
        // nothing has started, and next then lets the rest of the two seconds pass and expects the
        // offer.
        waitFor(() -> logs("TAG").contains("InAppUtil.isRegisted: false"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        next(splash, Inapp_Activty.class);
    }

    @Test
    public void inAppOnSendsSubscribersHome() throws Exception {
        // An owned sku makes queryPurchasesAsync return that purchase, so the check ends with
        // isRegisted true and the offer is skipped.
        BillingClient.ownedForTest.add("mods_1week");
        server.replaced.put("modsmelon_idads", settings("inter_admob", "unit", "on_inapp", "on"));
        next(splash(), Home_Activity.class);
        assertTrue(InAppUtil.isRegisted);
    }

    @Test
    public void inAppOnWithBillingUnreachableGoesHome() throws Exception {
        // Setup then reports BILLING_UNAVAILABLE; the splash still goes home, and isRegisted stays
        // false.
        BillingClient.unavailableForTest = true;
        server.replaced.put("modsmelon_idads", settings("inter_admob", "unit", "on_inapp", "on"));
        next(splash(), Home_Activity.class);
        assertFalse(InAppUtil.isRegisted);
    }
}
