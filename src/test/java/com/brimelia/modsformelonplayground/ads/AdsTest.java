/*
 * Exercises the interstitial and app-open ad helpers on a bare Activity, with unit ids set and
 * both load timers zeroed before each test. AdsHelp picks between the Inter_ironsuc and AdmobHelp
 * interstitials and paces them. Each show takes a callback that bumps closed, whether or not an ad
 * appeared, while logs("Ads") records only ads that were actually shown. The main looper is idled
 * after each step so that load and close reports arrive.
 */
package com.brimelia.modsformelonplayground.ads;

import static com.brimelia.modsformelonplayground.AppDriver.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.brimelia.modsformelonplayground.AppDriver;
import com.brimelia.modsformelonplayground.ads.load.AdmobHelp;
import com.brimelia.modsformelonplayground.ads.load.AdsHelp;
import com.brimelia.modsformelonplayground.ads.load.Inter_ironsuc;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private StubServer server;
    private ActivityController<Activity> screen;
    private Activity activity;
    /**
     * Counts completed show callbacks across a test; the asserts expect one more for each show
     * call, ad or not.
     */
    private final int[] closed = new int[1];

    @Before
    public void boot() throws Exception {
        server = AppDriver.boot();
        MainActivity.inter_admod = "inter-unit";
        MainActivity.id_ironsuc = "iron-key";
        // Zeroing timeLoad lets the next show pass the pacing gap; the tests zero it again mid-way
        // to open the gap once more.
        AdsHelp.timeLoad = 0;
        AdmobHelp.timeLoad = 0;
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void appOpenAdOnEachReturnToTheForeground() throws Exception {
        MainActivity.open_admob = "open-unit";
        // Stopping the only activity and idling a second puts the process in the background;
        // Home_Activity's first start is expected to show no app-open ad.
        screen.pause().stop();
        idle(1000);
        ActivityController<Home_Activity> home = Robolectric.buildActivity(Home_Activity.class).setup();
        idle(0);
        assertTrue(logs("Ads").isEmpty());
        for (int times = 1; times <= 2; times++) {
            home.pause().stop();
            idle(1000);
            home.restart().resume();
            idle(0);
            // Each later return to the foreground adds exactly one app-open ad, so the count
            // equals the loop number.
            assertEquals(times, logs("Ads").stream().filter("AppOpenAd shown over Home_Activity"::equals).count());
        }
        // Checks the wrapper class in which the process lifecycle holds its first observer.
        assertEquals("SingleGeneratedAdapterObserver", observerOf(ProcessLifecycleOwner.get().getLifecycle()));
    }

    @Test
    public void adsHelpPacesAndPrefersIronSourceThenAdMob() throws Exception {
        Inter_ironsuc.getInter_ironsuc().load_id(activity);
        AdmobHelp.getInstance().load_id(activity);
        idle(0);
        AdsHelp.getInstance().showInterstitialAd(() -> closed[0]++);
        idle(0);
        // Both interstitials were loaded; the first show must use IronSource and run the callback
        // once.
        assertEquals(1, closed[0]);
        assertTrue(logs("Ads").contains("IronSource interstitial shown"));

        AdsHelp.getInstance().showInterstitialAd(() -> closed[0]++);
        assertEquals("within 12 s: at once, no ad", 2, closed[0]);

        AdsHelp.timeLoad = 0;
        // With IronSource marked not reloaded, the reset gap lets AdMob show instead.
        Inter_ironsuc.getInter_ironsuc().isReloaded = false;
        AdsHelp.getInstance().showInterstitialAd(() -> closed[0]++);
        idle(0);
        assertEquals(3, closed[0]);
        assertTrue(logs("Ads").contains("InterstitialAd shown over Activity"));

        AdsHelp.timeLoad = 0;
        AdmobHelp.timeLoad = 0;
        // An empty id makes the AdMob reload fail, so nothing is ready: the callback runs during
        // the call, and idling does not run it again.
        MainActivity.inter_admod = "";
        AdmobHelp.getInstance().load_id(activity);
        idle(0);
        AdsHelp.getInstance().showInterstitialAd(() -> closed[0]++);
        assertEquals("nothing ready: at once", 4, closed[0]);
        idle(0);
        assertEquals(4, closed[0]);
    }

    @Test
    public void adMobReloadsAfterAShowAndSkipsWithinItsOwnGap() throws Exception {
        AdmobHelp admob = AdmobHelp.getInstance();
        admob.load_id(activity);
        idle(0);
        admob.showinterAdmob(() -> closed[0]++);
        idle(0);
        assertEquals(1, closed[0]);
        // A show starts a fresh AdMob load, so another ad is ready right after the close.
        assertTrue("loaded again", admob.canshowInteradmmob());

        admob.showinterAdmob(() -> closed[0]++);
        assertEquals("within 15 s: at once", 2, closed[0]);
        assertTrue(admob.canshowInteradmmob());

        MainActivity.inter_admod = "";
        admob.load_id(activity);
        idle(0);
        // The failed load also clears the ad loaded before it.
        assertFalse("a failed load leaves nothing to show", admob.canshowInteradmmob());
    }

    @Test
    public void ironSourceReadyOnlyWhenReportedAndReloadsAfterCloseOrFailure() throws Exception {
        Inter_ironsuc iron = Inter_ironsuc.getInter_ironsuc();
        iron.isReloaded = false;
        iron.load_id(activity);
        // Ready only after the looper delivers the load report, not during load_id.
        assertFalse(iron.canShowInteriron());
        idle(0);
        assertTrue(iron.canShowInteriron());
        iron.Showinterironsur(() -> closed[0]++);
        idle(0);
        iron.Showinterironsur(() -> closed[0]++);
        idle(0);
        assertEquals(2, closed[0]);
        // Both shows logged an ad, so the ad had reloaded after the first close.
        assertEquals(2, logs("Ads").size());

        MainActivity.id_ironsuc = "";
        iron.load_id(activity);
        idle(0);
        // The load with an empty key fails; the show must still run the callback and log no ad.
        iron.Showinterironsur(() -> closed[0]++);
        idle(0);
        assertEquals("a failed show lets the caller go on", 3, closed[0]);
        assertEquals(2, logs("Ads").size());
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class the lifecycle wraps its single observer in. */
    private static String observerOf(Object registry) throws Exception {
        // Returns on the first entry, so a registry with more than one observer still yields only
        // the first; null when it is empty.
        for (Map.Entry<?, ?> entry : (Iterable<Map.Entry<?, ?>>) field(registry, "mObserverMap")) {
            return field(entry.getValue(), "mLifecycleObserver").getClass().getSimpleName();
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, and throws
        // NoSuchFieldException otherwise.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
