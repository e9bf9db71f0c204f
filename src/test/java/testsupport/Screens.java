/*
 * Helpers that move between screens under Robolectric. An intent the app started is turned into a
 * running activity by building it with setup(). waitFor polls a condition that depends on
 * background work while advancing the main looper. The fragment helpers search the support
 * fragment manager by type.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Moving between screens as a user does, and waiting for what they show. */
public final class Screens {
    private Screens() {
    }

    /** Polls (at most 1000 times, 10 ms apart, running the main looper 20 ms on) until done, then asserts it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // The real sleep lets background threads, such as network calls, finish. Idling the
            // main looper by 20 ms then runs what they posted. The loop ends as soon as the
            // condition holds, after at most about 10 s of sleeping.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so a timeout fails the test right here.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the activity the intent names, as Android would. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component; its class is loaded from that name, and setup()
            // runs the full start-up with the intent attached.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity from last started. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each started
        // intent can be followed only once.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity from last started, which must be of the expected type. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails, showing both class names, when a different screen was started.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(start(next));
    }

    /** The activity's fragment of the type, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first match in the order the manager lists its fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Waits until the activity has a fragment of the type and returns it. */
    public static <T extends Fragment> T awaitFragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        waitFor(() -> fragment(activity, type) != null);
        return fragment(activity, type);
    }
}
