/*
 * Checks that lifecycle controllers follow the fragment or activity that hosts them, using the log
 * lines each controller writes as "<name> <event>" and reading them back through Robolectric's
 * ShadowLog. The fragment test drives an MrtdFragment through stop, start and destroy and checks
 * the order in which its four handlers log each event, and that state is bound only while the view
 * is started. The activity test builds a controller on an already resumed activity through
 * ActivityScreenHost.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdLayoutHandler;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.RetryIntent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** F6: a controller tree follows the fragment or activity that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class ControllerTreeTest {
    private static List<String> events(String event) {
        // Keeps the lines ending in a space plus the event and returns the word before the first
        // space; for example, "MrtdResultHandler onStart" with onStart gives MrtdResultHandler.
        // The endsWith check guarantees that the line contains a space.
        return ShadowLog.getLogsForTag("MrtdFragment").stream().map(l -> l.msg).filter(m -> m.endsWith(" " + event))
                .map(m -> m.substring(0, m.indexOf(' '))).collect(Collectors.toList());
    }

    @Test
    public void fragmentTreeRelaysEventsChildrenFirstAndCollectsWhileStarted() {
        ActivityController<SNSAppActivity> controller = Robolectric.buildActivity(SNSAppActivity.class).setup();
        MrtdFragment fragment = new MrtdFragment();
        // commitNow creates the fragment's view at once, so the handler's view references exist
        // for the next assertion.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The layout handler holds both the bound layout state and the view references that later
        // checks read.
        MrtdLayoutHandler handler = fragment.layoutHandler;
        assertNotNull(handler.getPrimaryButton());

        // While the view is stopped, a new state is not bound; it is once the view starts again.
        controller.pause().stop();
        fragment.getViewModel().intent(RetryIntent.INSTANCE);
        assertEquals(MrtdLayoutHandler.LayoutState.INTRO, handler.layoutState);
        controller.start().resume();
        // After start and resume, the looper must be drained so that the resumed collection
        // delivers the pending state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MrtdLayoutHandler.LayoutState.RESULT_ERROR, handler.layoutState);

        // Full teardown, so that onStop, onDestroyView and onDestroy have been logged.
        controller.pause().stop().destroy();
        List<String> order = List.of("MrtdActionHandler", "MrtdLayoutStateHandler", "MrtdResultHandler", "MrtdLayoutHandler");
        for (String event : List.of("onCreate", "onCreateView", "onStart", "onResume", "onStop", "onDestroyView", "onDestroy")) {
            // distinct keeps each handler's first line only, which folds the second onStart and
            // onResume from the stop and start cycle; every event must show the same four-handler
            // order, with MrtdLayoutHandler logging last.
            assertEquals(event, order, events(event).stream().distinct().collect(Collectors.toList()));
        }
        // The view references are dropped with the view.
        assertNull(handler.getPrimaryButton());
    }

    @Test
    public void activityHostRunsAtOnceAndHasNoNavigator() {
        SNSAppActivity activity = Robolectric.buildActivity(SNSAppActivity.class).setup().get();
        ActivityScreenHost host = new ActivityScreenHost(activity, () -> null, () -> null);
        BaseLifecycleController controller = new BaseLifecycleController(host, null) {
            @Override
            public String getLogTag() {
                return "ActivityController";
            }
        };
        // On an activity host, provide returns the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), BaseLifecycleController.provide(controller));
        // Built on a resumed activity, the controller catches up with the host, then with its view.
        assertEquals(List.of("ActivityController onCreate", "ActivityController onStart", "ActivityController onResume", "ActivityController onCreateView"),
                ShadowLog.getLogsForTag("SNSAppActivity").stream().map(l -> l.msg).distinct().collect(Collectors.toList()));
        // An activity host offers no navigator, so requireNavigator throws IllegalStateException.
        assertThrows(IllegalStateException.class, controller::requireNavigator);
    }
}
