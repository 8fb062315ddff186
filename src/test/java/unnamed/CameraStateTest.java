/*
 * Covers the camera state value classes, a device check on Build fields, the zero shutter lag
 * option unpacker, session rebuilds on error, availability callbacks, selecting sizes per quality,
 * and the stream use case check. Tests that add entries to static collections (CameraQuirks,
 * ProfileTable, ProfileResolver) clear them in finally blocks, so no entry outlives its test even
 * when an assert fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

/** C4: camera state values and the rules CameraX checks before it configures a camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraStateTest {
    @Test
    public void stateValuesCompareAndPrintAsWritten() {
        // Equality goes by field values: the same ten fields compare equal, and changing only
        // aeMode makes them differ.
        Camera3AState state = new Camera3AState(new AeMode(1), null, null, null, List.of(), null, null, null, null, true);
        assertEquals(state, new Camera3AState(new AeMode(1), null, null, null, List.of(), null, null, null, null, true));
        assertNotEquals(state, new Camera3AState(new AeMode(2), null, null, null, List.of(), null, null, null, null, true));
        // With every field null except awbLock=true, the hash is 1231, which is
        // Boolean.hashCode(true). Null fields therefore contribute nothing when awbLock comes
        // last.
        assertEquals(1231, new Camera3AState(null, null, null, null, null, null, null, null, null, true).hashCode());
        // toString names the class State3A rather than its Java name and prints each field as
        // name=value in constructor order.
        assertEquals("State3A(aeMode=AeMode(value=1), afMode=null, awbMode=null, flashMode=null, aeRegions=[], afRegions=null,"
                + " awbRegions=null, aeLock=null, afLock=null, awbLock=true)", state.toString());

        CameraStateClosing closing = new CameraStateClosing(new CameraError(3));
        assertEquals(closing, new CameraStateClosing(new CameraError(3)));
        assertNotEquals(closing, new CameraStateClosing(null));
        // The hash is 3, the wrapped error code, and a null error makes the object unequal.
        assertEquals(3, closing.hashCode());
        assertEquals("CameraStateClosing(cameraErrorCode=CameraError(code=3))", closing.toString());
        // The camera id "0" is printed with a "Camera " prefix.
        assertEquals("CameraUnavailable(camera=Camera 0)", new CameraUnavailable("0").toString());

        MetadataTransform transform = new MetadataTransform();
        // Two fresh transforms are unequal, and the hash equals transformFn's, so equality follows
        // the function instance rather than the past and future counts.
        assertNotEquals(transform, new MetadataTransform());
        assertEquals(transform.transformFn.hashCode(), transform.hashCode());
        assertTrue(transform.toString().startsWith("MetadataTransform(past=0, future=0, transformFn="));
    }

    @Test
    public void samsungM55QuirkMatchesManufacturerOrBrandAndDeviceIgnoringCase() {
        // Passes when either the manufacturer or the brand matches ignoring case and the device
        // matches ignoring case. A shorter device name fails, and so does the right device with
        // neither field matching.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setDevice("M55XQ");
        assertTrue(DeviceQuirks.isSamsungM55xq());
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("SAMSUNG");
        assertTrue(DeviceQuirks.isSamsungM55xq());
        ShadowBuild.setDevice("m55");
        assertFalse(DeviceQuirks.isSamsungM55xq());
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("m55xq");
        assertFalse(DeviceQuirks.isSamsungM55xq());
    }

    /**
     * Runs the unpacker on an empty capture builder and reads back CONTROL_ENABLE_ZSL, so null
     * means the option was never set.
     */
    private static Object zsl(UseCaseConfig<?> config) {
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        ZslOptionsUnpacker.INSTANCE.unpack(config, builder);
        return builder.implementationOptions.retrieveOption(OptionKeys.of(CaptureRequest.CONTROL_ENABLE_ZSL));
    }

    @Test
    public void zeroShutterLagFollowsTheCaptureModeOnlyWithTheHdrPlusQuirk() {
        // Without the quirk the option stays unset even for capture mode 0.
        assertNull(zsl(new ImageCaptureConfig(0)));
        // The quirk list is shared state; the finally block empties it so other tests see no
        // quirks.
        CameraQuirks.get().quirks.add(new ImageCapturePixelHDRPlusQuirk());
        try {
            // Mode 0 sets true and mode 1 sets false. Mode 2, a null mode and a config that is not
            // an ImageCaptureConfig all leave the option unset.
            assertEquals(true, zsl(new ImageCaptureConfig(0)));
            assertEquals(false, zsl(new ImageCaptureConfig(1)));
            assertNull(zsl(new ImageCaptureConfig(2)));
            assertNull(zsl(new ImageCaptureConfig(null)));
            assertNull(zsl(new UseCaseConfig<Object>() { }));
        } finally {
            CameraQuirks.get().quirks.clear();
        }
    }

    @Test
    public void sessionErrorRebuildsTheSessionForItsSize() {
        ScannerUseCase useCase = new ScannerUseCase();
        SessionConfig config = useCase.createSessionConfigBuilder(new Size(640, 480)).build();
        // Reporting SURFACE_NEEDS_RESET through the built config's own listener rebuilds the
        // session once: resets becomes 1, and a new config replaces the old one at the same
        // 640×480 size.
        config.errorListener.onError(config, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
        assertEquals(1, useCase.resets);
        assertNotEquals(config, useCase.sessionConfig);
        assertEquals(new Size(640, 480), useCase.sessionConfig.resolution);
    }

    @Test
    public void availabilityCallbacksStopWhenTheirFlowsClose() {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        ShadowCameraManager cameras = shadowOf(manager);
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraAvailabilityMonitor monitor = new CameraAvailabilityMonitor(manager);
        // The second callback is later handled through the monitor; the first and third go through
        // the manager directly.
        List<CameraAvailabilityCallback> callbacks = List.of(new CameraAvailabilityCallback(), new AvailabilityTracker(), new AvailabilityTracker());
        for (CameraAvailabilityCallback callback : callbacks) {
            manager.registerAvailabilityCallback(callback, null);
        }
        // Camera 0 disappears while all three callbacks are registered, so each one records
        // CameraUnavailable for it.
        cameras.removeCamera("0");
        // Each CaseTask closes one callback's flow. Removing camera 1 afterwards therefore reaches
        // none of them, and each list holds only the entry for camera 0.
        new CaseTask(1, manager, callbacks.get(0)).invoke();
        new CaseTask(2, monitor, callbacks.get(1)).invoke();
        new CaseTask(3, manager, callbacks.get(2)).invoke();
        cameras.removeCamera("1");
        for (CameraAvailabilityCallback callback : callbacks) {
            assertEquals("[CameraUnavailable(camera=Camera 0)]", callback.statuses.toString());
        }
    }

    @Test
    public void resolutionsPerQualityComeFromTheRangesTheCameraAndTheTableShare() {
        // The camera offers SDR and HLG 10-bit and four output sizes. The SDR table lists FHD at
        // 1920×1080 for camera "0", and the HLG table is empty.
        StandInCamera camera = new StandInCamera(0, Set.of(DynamicRange.SDR, DynamicRange.HLG_10_BIT),
                List.of(new Size(3840, 2160), new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)));
        CameraFilter filter = new CameraFilter("0", camera);
        QualityTable sdr = new QualityTable();
        sdr.entries.put(SizeGroups.FHD, Map.of("0", Set.of(new Size(1920, 1080))));
        ProfileTable.byRange.put(DynamicRange.SDR, sdr);
        ProfileTable.byRange.put(DynamicRange.HLG_10_BIT, new QualityTable());
        try {
            // With no profile registered for camera "0", no range qualifies and the selection's
            // ranges are empty.
            assertTrue(((ResolutionSelection) new CaseTask(12, null, filter).invoke()).ranges.isEmpty());
            // Once a 1920×1080 profile exists, SDR qualifies while HLG's empty table never does.
            // Sizes for FHD, HD and SD are filled from the camera's list, and 3840×2160 goes
            // unused.
            ProfileResolver.profiles.put("0", new QualityProfile(1920, 1080));
            ResolutionSelection selection = (ResolutionSelection) new CaseTask(12, null, filter).invoke();
            assertEquals(Set.of(DynamicRange.SDR), selection.ranges);
            assertEquals(Map.of(SizeGroups.FHD, new Size(1920, 1080), SizeGroups.HD, new Size(1280, 720),
                    SizeGroups.SD, new Size(640, 480)), selection.sizes);
        } finally {
            ProfileTable.byRange.clear();
            ProfileResolver.profiles.clear();
        }
    }

    @Test
    public void streamUseCasesMustAllBeListedByTheCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Fresh characteristics list no stream use cases, so even a single preview surface is
        // refused.
        CaptureConfigurator configurator = new CaptureConfigurator(new CameraCharacteristicsSource(characteristics));
        List<SurfaceConfig> preview = List.of(new SurfaceConfig(SurfaceConfig.StreamUseCase.PREVIEW));
        assertEquals(false, new CaseTask(13, configurator, preview).invoke());
        // After the camera lists 0 and 1, the preview surface passes. Adding a video-record
        // surface fails because every requested use case must be listed.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {0, 1});
        assertEquals(true, new CaseTask(13, configurator, preview).invoke());
        assertEquals(false, new CaseTask(13, configurator,
                List.of(new SurfaceConfig(SurfaceConfig.StreamUseCase.PREVIEW), new SurfaceConfig(SurfaceConfig.StreamUseCase.VIDEO_RECORD))).invoke());
    }
}
