/*
 * Opens the in-app offer from home's remove-ads button, with an in-app banner id set, then checks
 * what its buy and close buttons do. Purchases come from BillingClient: while ownedForTest is
 * empty, a purchase flow ends cancelled by the user, and once a sku is added its flow completes.
 * Leaving the offer by a completed purchase or by close leads home.
 */
package com.brimelia.modsformelonplayground.inapp;

import static com.brimelia.modsformelonplayground.AppDriver.home;
import static com.brimelia.modsformelonplayground.AppDriver.next;
import static com.brimelia.modsformelonplayground.AppDriver.settings;
import static com.brimelia.modsformelonplayground.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.brimelia.modsformelonplayground.AppDriver;
import com.brimelia.modsformelonplayground.R;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InappTest {
    private StubServer server;
    private Inapp_Activty offer;

    @Before
    public void open() throws Exception {
        server = AppDriver.boot();
        Home_Activity home = home(server, settings("banner_admob", "inapp-banner", "on_inter", "off"));
        home.findViewById(R.id.removeads_home).performClick();
        offer = next(home, Inapp_Activty.class);
        // Cleared once the offer is open, so each test starts unsubscribed whatever the route
        // there set.
        InAppUtil.isRegisted = false;
    }

    @After
    public void stop() {
        server.stop();
        // ownedForTest is static, so a purchase added in one test would otherwise be owned in the
        // next.
        BillingClient.ownedForTest.clear();
    }

    @Test
    public void buyEndsCancelledAndTheOfferStays() throws Exception {
        ViewGroup banner = offer.findViewById(R.id.banner_admob_inapp);
        assertEquals("inapp-banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
        offer.findViewById(R.id.lick_buy_inapp).performClick();
        // The cancel is posted to the main looper, so the test waits for its toast.
        waitFor(() -> "Purchase cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(InAppUtil.isRegisted);
        // A cancelled purchase keeps the offer open and starts no other screen.
        assertFalse(offer.isFinishing());
        assertNull(shadowOf(offer).getNextStartedActivity());
    }

    @Test
    public void completedPurchaseGoesHome() throws Exception {
        // Owning mods_1week makes the purchase flow complete with that purchase, which sets
        // isRegisted and leads home.
        BillingClient.ownedForTest.add("mods_1week");
        offer.findViewById(R.id.lick_buy_inapp).performClick();
        next(offer, Home_Activity.class);
        assertTrue(InAppUtil.isRegisted);
    }

    @Test
    public void closeGoesHome() throws Exception {
        offer.findViewById(R.id.close_inapp).performClick();
        next(offer, Home_Activity.class);
        assertFalse(InAppUtil.isRegisted);
    }
}
