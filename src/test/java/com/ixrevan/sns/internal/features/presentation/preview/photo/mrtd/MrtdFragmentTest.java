/*
 * Drives MrtdFragment inside a real SNSAppActivity under Robolectric and checks what its layout
 * handler shows for each scan phase. Every test first calls start(), which resets the cached view
 * model factory, sets up the activity, commits the fragment and drains the main looper. NFC
 * presence is then set through the Robolectric NFC shadows before a button click or a view model
 * intent moves the state. The view model's state flow feeds MrtdStateCollector, which drives
 * layoutHandler. The tests read layoutHandler.layoutState and the visibility of the intro, reading
 * and result view groups to see which part of the screen is showing.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.KeyPath;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

/** F4: the MRTD screen in the SDK activity, from the intro through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MrtdFragmentTest {
    /**
     * Set by start() for each test; enableNfc reads the activity's package manager and application
     * from it, so it must run after start().
     */
    private SNSAppActivity activity;
    /**
     * The fragment under test; assertions read its layoutHandler field and getViewModel() directly
     * instead of going through views.
     */
    private MrtdFragment fragment;

    /**
     * Must run before any view lookup: it returns the root only after commitNow and a looper idle,
     * so the first state has been collected and the intro texts are set.
     */
    private View start() {
        // The library keeps its view model factory, with the first test's application, for the process.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        activity = Robolectric.buildActivity(SNSAppActivity.class).setup().get();
        fragment = new MrtdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work posted to the main thread, such as the first state collection, so the texts
        // are in place before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /**
     * Makes NFC hardware exist and the package manager report FEATURE_NFC, then sets only whether
     * the default adapter is on, so true gives NFC on and false gives NFC present but off.
     */
    private void enableNfc(boolean enabled) {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity.getApplication())).setEnabled(enabled);
    }

    /**
     * Reads a view's text by id; throws ClassCastException if the id does not belong to a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void introButtonsAndLayoutChanges() throws InterruptedException {
        // With no hardware at start the fragment still opens on the intro; NFC is turned on later,
        // only where the reading layout is wanted.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        View root = start();
        Button primary = root.findViewById(R.id.sns_primary_button);
        Button secondary = root.findViewById(R.id.sns_secondary_button);
        assertEquals("Scan the chip of your passport", text(root, R.id.sns_intro_title));
        assertEquals("Hold the top of your phone against the chip area and keep still.", text(root, R.id.sns_intro_hint));
        assertEquals("Where is the chip?", text(root, R.id.sns_intro_action));
        assertEquals("Start scanning", primary.getText().toString());
        assertEquals("Skip", secondary.getText().toString());
        assertEquals(View.VISIBLE, primary.getVisibility());
        LottieAnimationView animation = root.findViewById(R.id.sns_intro_animation);
        // The animation composition loads off the main thread, so this polls up to 200 times with
        // 10 ms sleeps, about two seconds, idling the looper each round so a finished load gets
        // delivered.
        for (int i = 0; i < 200 && animation.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one layer named Chip area must resolve in the loaded composition.
        assertEquals(1, animation.resolveKeyPath(new KeyPath("Chip area")).size());

        // The intro link opens the help sheet.
        TextView link = root.findViewById(R.id.sns_intro_action);
        ((Spanned) link.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(link);
        // The help sheet is the latest AlertDialog, and its positive button label identifies it.
        assertEquals("Got it", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Start with NFC on: reading, where the secondary button cancels back to the intro.
        enableNfc(true);
        // With NFC on, Start scanning moves to READING, hides the primary button and relabels the
        // secondary one to Cancel.
        primary.performClick();
        assertEquals(MrtdLayoutHandler.LayoutState.READING, fragment.layoutHandler.layoutState);
        assertEquals(View.GONE, primary.getVisibility());
        assertEquals("Cancel", secondary.getText().toString());
        secondary.performClick();
        assertEquals(MrtdLayoutHandler.LayoutState.INTRO, fragment.layoutHandler.layoutState);
        assertEquals("Start scanning", primary.getText().toString());

        // Start without NFC hardware: the error layout, whose primary button retries.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        // With no hardware the same click lands on RESULT_ERROR instead of READING.
        primary.performClick();
        assertEquals(MrtdLayoutHandler.LayoutState.RESULT_ERROR, fragment.layoutHandler.layoutState);
        assertEquals("Try again", primary.getText().toString());
        // Clearing the log first makes the count below cover only this one retry click.
        ShadowLog.clear();
        enableNfc(false);
        primary.performClick();
        // A retry from the error layout logs exactly one SNSAnalytics line that mentions
        // RetryButton; with NFC now present but off, the error layout shows again with a different
        // action.
        assertEquals(1, ShadowLog.getLogsForTag("SNSAnalytics").stream().filter(l -> l.msg.contains("RetryButton")).count());

        // NFC off: the error's action opens the NFC settings through the activity.
        assertEquals("Turn on NFC", primary.getText().toString());
        // The settings screen is started from the activity, so its shadow records the intent.
        primary.performClick();
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Skip leaves the scan: the closing state has no layout.
        secondary.performClick();
        // After Skip both the view state's phase and the handler's layoutState are null.
        assertNull(fragment.getViewModel().getViewState().getValue().phase);
        assertNull(fragment.layoutHandler.layoutState);
    }

    /**
     * Checks all three top-level groups at once, so each state is seen to show only its own group.
     */
    private static void assertShown(View root, int intro, int reading, int result) {
        assertEquals(intro, root.findViewById(R.id.sns_intro_group).getVisibility());
        assertEquals(reading, root.findViewById(R.id.sns_reading_group).getVisibility());
        assertEquals(result, root.findViewById(R.id.sns_result_group).getVisibility());
    }

    @Test
    public void eachStateShowsItsOwnPartOfTheScreen() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        View root = start();
        MrtdScanViewModel model = fragment.getViewModel();
        assertShown(root, View.VISIBLE, View.GONE, View.GONE);
        enableNfc(false);
        // Retry is sent straight to the view model, without the buttons; with NFC off it gives
        // RESULT_ERROR, which uses the result group.
        model.intent(RetryIntent.INSTANCE);
        assertEquals(MrtdLayoutHandler.LayoutState.RESULT_ERROR, fragment.layoutHandler.layoutState);
        assertShown(root, View.GONE, View.GONE, View.VISIBLE);
        // Turning the adapter on between retries makes the second RetryIntent land on READING.
        shadowOf(NfcAdapter.getDefaultAdapter(activity.getApplication())).setEnabled(true);
        model.intent(RetryIntent.INSTANCE);
        assertShown(root, View.GONE, View.VISIBLE, View.GONE);
        // A chip that answers: the success result.
        ((MutableStateFlow) model.getViewState()).setValue(new MrtdScanViewModel.ViewState(MrtdLayoutHandler.LayoutState.RESULT_SUCCESS, null, model.getViewState().getValue().strings));
        assertEquals(MrtdLayoutHandler.LayoutState.RESULT_SUCCESS, fragment.layoutHandler.layoutState);
        assertShown(root, View.GONE, View.GONE, View.VISIBLE);
        // Cancel from a result returns to the intro group.
        model.intent(CancelIntent.INSTANCE);
        assertShown(root, View.VISIBLE, View.GONE, View.GONE);
    }

    @Test
    public void theIntroLinkShowsAgainForAStateThatHasOne() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        View root = start();
        MrtdStateCollector collector = new MrtdStateCollector(fragment.layoutHandler);
        // The collector is fed directly: the fifth IntroState value is the link text, and null
        // hides sns_intro_action.
        collector.invoke(new Pair<>(MrtdLayoutHandler.LayoutState.INTRO, new IntroState("Start scanning", "Skip", "Scan", null, null)));
        assertEquals(View.GONE, root.findViewById(R.id.sns_intro_action).getVisibility());
        // A later state with link text shows the view again, so the collector must set visibility
        // both ways.
        collector.invoke(new Pair<>(MrtdLayoutHandler.LayoutState.INTRO, new IntroState("Start scanning", "Skip", "Scan", null, "Where is the chip?")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.sns_intro_action).getVisibility());
    }

    @Test
    public void nullStateIsSkipped() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        start();
        // A null pair is ignored, leaving the handler on INTRO rather than failing.
        new MrtdStateCollector(fragment.layoutHandler).invoke(null);
        assertEquals(MrtdLayoutHandler.LayoutState.INTRO, fragment.layoutHandler.layoutState);
    }
}
