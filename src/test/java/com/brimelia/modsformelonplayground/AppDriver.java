package com.brimelia.modsformelonplayground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.main.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as Android would under Robolectric: the lifecycle-process provider installed,
 * started activities brought up, the main looper run while the stub server answers.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts the stub server, points the app at it and installs the manifest's provider. Retrofit
     * picks its platform by the VM's name once: it is told Dalvik, as on a device, so that its
     * callbacks come on the main looper.
     */
    public static StubServer boot() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Loading the class runs Retrofit's one-time platform pick while the name reads Dalvik.
        Class.forName("retrofit2.Platform");
        // The real name is restored at once so nothing else sees the changed value.
        System.setProperty("java.vm.name", vm);
        freshProcessLifecycle();
        // The authority must match the provider entry that the manifest merges in for this
        // application id.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                BuildConfig.APPLICATION_ID + ".lifecycle-process");
        return new StubServer().pointAppHere();
    }

    /**
     * Robolectric makes a new Application for each test but keeps library singletons, so the
     * process lifecycle is set back to a new process's, observed by this test's application only.
     */
    private static void freshProcessLifecycle() throws Exception {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Name and value pairs: started and resumed counters at zero, and pause and stop marked as
        // sent, as in a process that has not shown any activity yet.
        Object[] fresh = {"mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true,
                "mRegistry", new LifecycleRegistry(owner)};
        for (int i = 0; i < fresh.length; i += 2) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) fresh[i]);
            field.setAccessible(true);
            field.set(owner, fresh[i + 1]);
        }
        // Without this observer, ON_START would never reach MainApplicition's onMoveToForeground.
        owner.getLifecycle().addObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, letting time pass in 100 ms steps, until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs 300 times, and each pass moves the clock 100 ms, for 30 s of looper time
        // at most.
        for (int i = 0; i < 300; i++) {
            // Work that is due now runs first, so a condition that already holds costs no
            // simulated time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets the stub server and network threads, which run on real
            // time, make progress.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits for from to start an activity, checks it is expected and brings it up. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent, so it is kept in the array for the assert and
        // the build.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The texts of the visible TextViews below view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped so that only shown text is compared.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A settings body: one element with the given key and value pairs. */
    public static String settings(String... pairs) {
        JsonObject element = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            element.addProperty(pairs[i], pairs[i + 1]);
        }
        // For example, settings("on_inter", "off") gives [{"on_inter":"off"}].
        return "[" + element + "]";
    }

    /** The splash, started as the launcher starts it. */
    public static MainActivity splash() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app with the stub settings replaced by settings and follows the splash to Home. */
    public static Home_Activity home(StubServer server, String settings) throws InterruptedException {
        // The stub answers the modsmelon_idads entry with this body from now on, including for
        // later calls in the same test.
        server.replaced.put("modsmelon_idads", settings);
        return next(splash(), Home_Activity.class);
    }

    /** The messages logged under tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
