/*
 * Checks four shared presentation helpers against a real SNSAppActivity under Robolectric: the
 * camera's claim on the window's full-screen mode, ConfigObserver's config delivery,
 * DelegatingInvoker's dispatch by kind, and the mime-type rules that pick a photo picker request.
 * Every fragment is mounted through show, so its lifecycle callbacks and posted work have run
 * before any assertion. FeatureFlags is static state shared by all tests, so the one test that
 * enables a flag turns it off again in a finally block.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseFragment;
import com.ixrevan.sns.internal.features.data.model.common.AppConfig;
import com.ixrevan.sns.internal.features.domain.utils.ValueHolder;
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment;
import com.ixrevan.sns.internal.features.presentation.intro.IntroFragment;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdController;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F6: full-screen camera, config delivery, the shared provider class and the image-only rule. */
@RunWith(RobolectricTestRunner.class)
public class CommonPiecesTest {
    /**
     * Built up to resumed; JUnit makes a new test instance for each method, so each test gets its
     * own activity.
     */
    private final SNSAppActivity activity = Robolectric.buildActivity(SNSAppActivity.class).setup().get();

    private <T extends Fragment> T show(T fragment) {
        // replace swaps out whatever fragment was shown before, so that fragment's view is torn
        // down within this call; commitNow runs the transaction immediately rather than posting
        // it.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // Draining the main looper runs work posted during the transaction before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void fullScreenCameraHidesTheBarsWhileItOwnsTheWindow() {
        Window window = activity.getWindow();
        show(new CameraFragment());
        // Before the flag is enabled, a shown camera leaves the owner tag unset.
        assertNull(window.getDecorView().getTag(R.id.sns_fullscreen_owner));
        FeatureFlags.cameraFullScreen.setEnabled(true);
        try {
            CameraFragment camera = show(new CameraFragment());
            // The owner tag holds the string form of this camera's status bar controller, which
            // lets a later teardown tell whether this camera still owns the window.
            assertEquals(camera.statusBarController.toString(), window.getDecorView().getTag(R.id.sns_fullscreen_owner));
            // While the camera owns the window, the system bars are set to come back only
            // transiently on a swipe.
            assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, new WindowInsetsControllerCompat(window, window.getDecorView()).getSystemBarsBehavior());
            show(new IntroFragment());
            // Replacing the camera tears down its view, and that removes its owner tag.
            assertNull(window.getDecorView().getTag(R.id.sns_fullscreen_owner));

            // A camera that no longer owns the window leaves it to its owner.
            show(new CameraFragment());
            // Overwriting the tag after the camera has claimed the window makes the next teardown
            // see a different owner.
            window.getDecorView().setTag(R.id.sns_fullscreen_owner, "other");
            show(new IntroFragment());
            assertEquals("other", window.getDecorView().getTag(R.id.sns_fullscreen_owner));
        } finally {
            FeatureFlags.cameraFullScreen.setEnabled(false);
        }
    }

    @Test
    public void configIsDeliveredOnlyWhenLoadedAndStillWanted() throws Exception {
        SumsubIdController controller = new SumsubIdController(show(new IntroFragment()));
        List<AppConfig> delivered = new ArrayList<>();
        // The callback records every config it is given, so the final assertion counts the
        // deliveries.
        ConfigObserver observer = new ConfigObserver(controller, config -> {
            delivered.add(config);
            return Unit.INSTANCE;
        });
        // This first run happens before any config is set, so it must deliver nothing.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, observer);
        AppConfig config = new AppConfig();
        controller.host.getViewModel().setConfig(config);
        // A scope whose job is cancelled before the call models a caller that no longer wants the
        // value.
        CoroutineScope cancelled = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(cancelled, null);
        // The config is loaded by now, but the observer runs in the cancelled scope, so this run
        // must also deliver nothing.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> observer.invoke(cancelled, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, observer);
        // Only the third run, in a live scope with the config loaded, delivers, so the list holds
        // exactly one entry.
        assertEquals(List.of(config), delivered);
    }

    @Test
    public void eachKindReachesItsProvider() {
        CameraFragment camera = show(new CameraFragment());
        // Kind 0 paired with the camera's status bar controller yields the camera's root view; the
        // camera must be shown first, because requireView throws when there is no view.
        assertSame(camera.requireView(), new DelegatingInvoker(0, camera.statusBarController).invoke());
        ValueHolder holder = new ValueHolder();
        holder.value = "place";
        // Kind 16 reads the holder's current value, so it returns whatever was stored in the
        // holder before invoke.
        assertEquals("place", new DelegatingInvoker(16, holder).invoke());
        View overlay = new View(activity);
        // Kinds 8, 17 and 29 each hand back the very object they were built with.
        assertSame(overlay, new DelegatingInvoker(8, overlay).invoke());
        BaseFragment intro = new IntroFragment();
        assertSame(intro, new DelegatingInvoker(17, intro).invoke());
        BaseFragment restrictions = new RestrictionsFragment();
        assertSame(restrictions, new DelegatingInvoker(29, restrictions).invoke());
    }

    @Test
    public void imageOnlyFiltersPickPhotos() {
        // An empty type list does not count as an image filter.
        assertFalse(ImageMimeTypes.isImageMimeTypes(new String[0]));
        // A single non-image entry is enough to make resolve return null.
        assertNull(ImageMimeTypes.resolveImageMimeType(new String[] {"image/png", "application/pdf"}));
        // Entries are trimmed and duplicates collapse, so two wildcard entries resolve to the
        // ImageOnly singleton.
        assertSame(PickVisualMedia.ImageOnly.INSTANCE, ImageMimeTypes.resolveImageMimeType(new String[] {"image/*", " image/* "}));
        // One concrete type, after trimming and de-duplication, resolves to a SingleMimeType
        // carrying that type.
        assertEquals("image/png", ((PickVisualMedia.SingleMimeType) ImageMimeTypes.resolveImageMimeType(new String[] {" image/png", "image/png"})).getMimeType());
        // A wildcard mixed with a concrete type has no single picker request, so resolve gives
        // null even though the list is still all images.
        assertNull(ImageMimeTypes.resolveImageMimeType(new String[] {"image/*", "image/png"}));
        assertTrue(ImageMimeTypes.isImageMimeTypes(new String[] {"image/*", "image/png"}));
    }
}
