/*
 * Plays the Dart side in tests: call encodes a method call, dispatches it through a DartExecutor
 * and collects the decoded answer in a list, and await pumps the main looper until that list has
 * an entry. Callers pass the list returned by call to await, because answers posted by background
 * work arrive only once the main looper runs.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvatec.app.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plays the Dart side of the app's channels: calls a method through the engine stand-in and waits for its answer. */
public final class DartSide {
    /** The answer to a call that nothing implements (an empty reply). */
    public static final String NOT_IMPLEMENTED = "notImplemented";

    private DartSide() {
    }

    /** The returned list gets the answer: the value, or "code/message" for an error. */
    public static List<Object> call(MainActivity activity, String channel, String method, Object arguments) {
        return call(activity.engine.dartExecutor, channel, method, arguments);
    }

    public static List<Object> call(DartExecutor dart, String channel, String method, Object arguments) {
        List<Object> answers = new CopyOnWriteArrayList<>();
        BinaryMethodCodec codec = BinaryMethodCodec.INSTANCE;
        dart.dispatchFromDart(channel, codec.encodeMethodCall(new CallInfo(method, arguments)), reply -> {
            try {
                // A null reply means nothing handled the call. An error envelope makes
                // decodeEnvelope throw, and the catch turns it into "code/message", so values and
                // errors share one list.
                answers.add(reply == null ? NOT_IMPLEMENTED : codec.decodeEnvelope(reply));
            } catch (EnvelopeException e) {
                answers.add(e.code + "/" + e.getMessage());
            }
        });
        return answers;
    }

    /** Runs the main looper until the call is answered (background work posts its answer there). */
    public static Object await(List<Object> answers) throws InterruptedException {
        // Polls up to 1000 times, sleeping 10 ms before each idle, so a call has roughly ten
        // seconds to be answered before the test fails.
        for (int i = 0; answers.isEmpty(); i++) {
            if (i == 1000) {
                throw new AssertionError("no answer");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(0);
    }
}
