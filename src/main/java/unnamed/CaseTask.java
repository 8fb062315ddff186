/*
 * Dispatches one of many unrelated small operations chosen by kind, casting receiver and argument
 * to the types that branch expects and returning the outcome from invoke. Branches that only act
 * return UnitValue.INSTANCE; the others return a digest string, a result map, a track id, a
 * resolution selection, a Boolean, or whatever a delegated static method returns. run calls invoke
 * and drops the result, so one object can serve as both a Runnable and an Invokable. Any
 * Throwable, checked ones included, leaves invoke unchanged through rethrow. A receiver or
 * argument that does not fit the kind fails with a ClassCastException at the first cast.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.core.util.Preconditions;

import com.ixrevan.sns.core.widget.SNSCardCheckBox;
import com.ixrevan.sns.core.widget.SNSCardRadioButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CaseTask implements Invokable, Runnable {
    /**
     * Selects the switch branch in invoke; 0 to 20 each have their own branch, and any other value
     * falls through to the default delegation.
     */
    public final int kind;
    /**
     * Receiver and argument are cast by the chosen branch to the types it expects; nothing checks
     * that they fit kind at construction.
     */
    public final Object receiver;
    public final Object argument;

    public CaseTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /** Posted kinds (7, 8) run on a Handler. */
    @Override
    public final void run() {
        // The result of invoke is dropped, so only side effects matter when this object is run.
        invoke();
    }

    @Override
    public final Object invoke() {
        try {
            // Only case 9 reads str, and it keeps this initial value when the resolver reports no
            // MIME type for the URI.
            String str = "";
            // Case 11 returns this when adding the track fails, so callers get null instead of a
            // track id.
            Integer num = null;
            Map mapOf;
            boolean z = false;
            // Loop counter shared by cases 12 and 13; each call starts it at 0.
            int i1 = 0;
            // Returned by the branches that only perform a side effect, which are cases 0 to 3 and
            // 5 to 8.
            UnitValue unitValue = UnitValue.INSTANCE;
            Object obj = this.argument;
            Object obj2 = this.receiver;
            switch (this.kind) {
                case 0:
                    ((Action) obj2).invoke((ActionInput) obj);
                    return unitValue;
                // Cases 1 to 3 remove an availability callback from a CameraManager, which is
                // either passed directly or held by a CameraAvailabilityMonitor.
                case 1:
                    ((CameraManager) obj2).unregisterAvailabilityCallback((CameraAvailabilityCallback) obj);
                    return unitValue;
                case 2:
                    ((CameraAvailabilityMonitor) obj2).cameraManager.unregisterAvailabilityCallback((AvailabilityTracker) obj);
                    return unitValue;
                case 3:
                    ((CameraManager) obj2).unregisterAvailabilityCallback((AvailabilityTracker) obj);
                    return unitValue;
                case 4: {
                    UpdateInstaller updateInstaller = (UpdateInstaller) obj2;
                    File target = updateInstaller.resolveApkFile((String) obj);
                    // Hashes the resolved APK file with SHA-256 in 64 KiB chunks; only the count
                    // actually read is fed to the digest, so a short final chunk is handled
                    // correctly.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    FileInputStream stream = new FileInputStream(target);
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int count = stream.read(buffer);
                            // read returns -1 at end of stream; a zero count just loops again.
                            if (count < 0) {
                                break;
                            }
                            digest.update(buffer, 0, count);
                        }
                    } catch (Throwable th) {
                        // If a read or digest update fails, the stream is closed with the pending
                        // throwable before that throwable is rethrown; on success it is closed at
                        // the step after the loop instead.
                        CloseUtils.closeFinally(stream, th);
                        throw th;
                    }
                    stream.close();
                    return ArrayUtils.joinToString(digest.digest(), "", new ByteFormatter(1), 30);
                }
                // The argument is invoked on the calling thread and only its result is delivered;
                // an exception from it propagates out of invoke instead.
                case 5:
                    ((MainThreadResult) obj2).deliver(((Invokable) obj).invoke());
                    return unitValue;
                // Cases 6 and 8 both pass the argument straight to the held result's success
                // method.
                case 6:
                    ((MainThreadResult) obj2).result.success(obj);
                    return unitValue;
                case 7:
                    BiometricHuellaPlugin biometricHuellaPlugin = (BiometricHuellaPlugin) obj2;
                    ActivePrompt activePrompt = (ActivePrompt) obj;
                    // The prompt is cleared only if it is still the active one, so a prompt that
                    // replaced it in the meantime is left in place.
                    if (biometricHuellaPlugin.activePrompt == activePrompt) {
                        biometricHuellaPlugin.activePrompt = null;
                    }
                    return unitValue;
                case 8:
                    ((MainThreadResult) obj2).result.success(obj);
                    return unitValue;
                case 9:
                    CameraSelectorPlugin cameraSelectorPlugin = (CameraSelectorPlugin) obj2;
                    Uri uri = (Uri) obj;
                    Context context = (Activity) cameraSelectorPlugin.activity;
                    ContentResolver contentResolver = context.getContentResolver();
                    // Copies go under a certificacion subdirectory of the activity's cache dir;
                    // the mkdirs result is not checked, so an existing directory needs no special
                    // case.
                    File file = new File(((Activity) cameraSelectorPlugin.activity).getCacheDir(), "certificacion");
                    file.mkdirs();
                    // A random UUID name gives each pick its own file.
                    File file2 = new File(file, UUID.randomUUID().toString());
                    InputStream openInputStream = contentResolver.openInputStream(uri);
                    // A null stream from the resolver yields a map with estado fallo, and no file
                    // is created.
                    if (openInputStream != null) {
                        long j = 0;
                        try {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                try {
                                    byte[] bArr = new byte[65536];
                                    while (true) {
                                        int read = openInputStream.read(bArr);
                                        if (read < 0) {
                                            break;
                                        }
                                        // j counts each chunk before it is written, so the chunk
                                        // that crosses maxBytes is never written. With maxBytes
                                        // 100000, two 65536-byte reads give j 65536 (written) and
                                        // then 131072 (loop stops), and the check after the copy
                                        // deletes the file.
                                        j += (long) read;
                                        if (j > cameraSelectorPlugin.maxBytes) {
                                            break;
                                        }
                                        fileOutputStream.write(bArr, 0, read);
                                    }
                                } catch (Throwable th) {
                                    CloseUtils.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                // The output file is closed before the input stream; a failure on
                                // either path closes the input stream, rethrows, and reaches the
                                // IOException handler that deletes the copy.
                                fileOutputStream.close();
                            } catch (Throwable th2) {
                                CloseUtils.closeFinally(openInputStream, th2);
                                throw th2;
                            }
                            openInputStream.close();
                        } catch (IOException e) {
                            // A failed copy leaves no partial file behind
                            file2.delete();
                            throw e;
                        }
                        // Over the limit, the partial copy is deleted and only estado pesado is
                        // returned.
                        if (j > cameraSelectorPlugin.maxBytes) {
                            file2.delete();
                            mapOf = Collections.singletonMap("estado", "pesado");
                        } else {
                            // The file is handed to limpiarCacheCerti before the result map is built.
                            cameraSelectorPlugin.limpiarCacheCerti(file2);
                            KeyValuePair[] valuePairs = new KeyValuePair[5];
                            valuePairs[0] = new KeyValuePair("estado", "elegido");
                            valuePairs[1] = new KeyValuePair("ruta", file2.getPath());
                            // The display name is read from the first row of the resolver query; a
                            // null cursor, no rows or an empty name all fall back to
                            // certificacion.
                            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                            String displayName = null;
                            if (query != null) {
                                try {
                                    if (query.moveToFirst()) {
                                        displayName = query.getString(0);
                                    }
                                } catch (Throwable th3) {
                                    CloseUtils.closeFinally(query, th3);
                                    throw th3;
                                }
                                query.close();
                            }
                            if (displayName == null || displayName.length() == 0) {
                                displayName = "certificacion";
                            }
                            valuePairs[2] = new KeyValuePair("nombre", displayName);
                            // peso is the number of bytes copied, which equals the full content
                            // length here because the limit was not exceeded.
                            valuePairs[3] = new KeyValuePair("peso", Long.valueOf(j));
                            String type = contentResolver.getType(uri);
                            if (type != null) {
                                str = type;
                            }
                            valuePairs[4] = new KeyValuePair("tipo", str);
                            mapOf = PairsToMap.mapOf(valuePairs);
                        }
                        return mapOf;
                    } else {
                        return Collections.singletonMap("estado", "fallo");
                    }
                case 10:
                    CameraSelectorPlugin cameraSelectorPlugin2 = (CameraSelectorPlugin) obj2;
                    File file3 = (File) obj;
                    // Applies the same size limit to a file already written by the camera, using
                    // its length on disk, and reports a fixed name and JPEG type.
                    if (file3.length() > cameraSelectorPlugin2.maxBytes) {
                        file3.delete();
                        return Collections.singletonMap("estado", "pesado");
                    }
                    cameraSelectorPlugin2.limpiarCacheCerti(file3);
                    return PairsToMap.mapOf(new KeyValuePair("estado", "elegido"), new KeyValuePair("ruta", file3.getPath()), new KeyValuePair("nombre", "foto.jpg"), new KeyValuePair("peso", Long.valueOf(file3.length())), new KeyValuePair("tipo", "image/jpeg"));
                case 11:
                    ValueHolder muxerHolder = (ValueHolder) obj2;
                    MediaFormat mediaFormat = (MediaFormat) obj;
                    EncoderSession encoderSession = (EncoderSession) muxerHolder.value;
                    SampleSink sampleSink = (SampleSink) encoderSession.sink;
                    // Throws IllegalStateException if the encoder session is already closed,
                    // before any metadata or track is added.
                    Preconditions.checkState(!encoderSession.closed);
                    int i;
                    try {
                        // Capture-rate metadata is added only when getFloat returns something
                        // other than the default passed in.
                        float f = MediaFormats.getFloat(mediaFormat, "capture-rate", -3.4028235E38f);
                        if (f != -3.4028235E38f) {
                            int floatBits = Float.floatToIntBits(f);
                            // Big-endian bytes of the float value
                            byte[] fpsBytes = {(byte) (floatBits >> 24), (byte) (floatBits >> 16),
                                    (byte) (floatBits >> 8), (byte) floatBits};
                            sampleSink.addMetadata(new SampleMetadata(23, "com.android.capture.fps", fpsBytes));
                        }
                        CodecFormat codecFormat = MediaFormats.toCodecFormat(mediaFormat);
                        SampleTrack sampleTrack = sampleSink.trackList;
                        // Track ids are handed out from nextTrackId: this track gets the current
                        // value and the counter moves up by one.
                        i = sampleSink.nextTrackId;
                        sampleSink.nextTrackId = i + 1;
                        TrackEntry trackEntry = new TrackEntry(i, codecFormat);
                        ArrayList entries = sampleTrack.entries;
                        entries.add(trackEntry);
                        // The list is re-sorted after each insertion, so entries stay in
                        // comparator order rather than insertion order.
                        Collections.sort(entries, new EntryComparator(1));
                        sampleSink.tracks.add(trackEntry);
                    } catch (MuxerException e) {
                        Logger2.logError(e);
                        // On MuxerException the error is logged and null is returned; metadata
                        // added before the failure is not removed.
                        return num;
                    }
                    return Integer.valueOf(i);
                case 12:
                    CameraFilter cameraFilter = (CameraFilter) obj;
                    String cameraId = cameraFilter.cameraId;
                    // Builds a ResolutionSelection for one camera, returning an empty selection
                    // early when there is no profile, no dynamic range, no shared range, or no
                    // group with a usable size.
                    QualityProfile lookup = ProfileResolver.lookup(cameraId);
                    if (lookup == null) {
                        return new ResolutionSelection();
                    }
                    Set<DynamicRange> supportedDynamicRanges = cameraFilter.cameraInfo.getSupportedDynamicRanges();
                    if (supportedDynamicRanges.isEmpty()) {
                        return new ResolutionSelection();
                    }
                    // Ranges that have at least one size listed for this camera
                    Set supportedRanges = new LinkedHashSet<>();
                    // A range counts for this camera if any entry in its quality table lists at
                    // least one size under cameraId.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) ProfileTable.profilesByRange.getValue()).entrySet()) {
                        DynamicRange range = (DynamicRange) entry.getKey();
                        QualityTable qualityTable = (QualityTable) entry.getValue();
                        ArrayList rangeSizes = new ArrayList<>();
                        for (Map byCamera : (Collection<Map>) qualityTable.entries.values()) {
                            Set cameraSizes = (Set) byCamera.get(cameraId);
                            if (cameraSizes != null) {
                                rangeSizes.addAll(cameraSizes);
                            }
                        }
                        if (!rangeSizes.isEmpty()) {
                            supportedRanges.add(range);
                        }
                    }
                    // Only ranges that the camera reports and that also appear in the table are
                    // kept.
                    Set intersect = CollectionUtils.intersect(supportedDynamicRanges, supportedRanges);
                    if (intersect.isEmpty()) {
                        return new ResolutionSelection();
                    }
                    List supportedResolutions = cameraFilter.cameraInfo.getSupportedResolutions(34);
                    // The supported resolutions are copied into a presized HashSet, so each
                    // candidate size below is checked by a set lookup.
                    int capacityFor = PairsToMap.capacityFor(CollectionUtils.sizeOrDefault(supportedResolutions, 12));
                    HashSet hashSet = new HashSet(capacityFor);
                    CollectionUtils.addAllTo(supportedResolutions, hashSet);
                    List groups = SizeGroups.groups;
                    ArrayList<Object> arrayList = new ArrayList(groups);
                    ArrayList arrayList2 = new ArrayList();
                    int size = arrayList.size();
                    int i2 = 0;
                    // Entries in SizeGroups.groups that are not SizeGroup instances are skipped.
                    while (i2 < size) {
                        Object obj4 = arrayList.get(i2);
                        if (obj4 instanceof SizeGroup) {
                            arrayList2.add(obj4);
                        }
                        i2++;
                    }
                    ArrayList arrayList3 = new ArrayList();
                    int size2 = arrayList2.size();
                    while (i1 < size2) {
                        SizeGroup sizeGroup2 = (SizeGroup) arrayList2.get(i1);
                        Iterable iterable2 = sizeGroup2.sizes;
                        Iterator it = iterable2.iterator();
                        Object obj3;
                        // Picks the first size, in the group's own order, that the camera lists
                        // and the profile supports. A group of 1920x1080 then 1280x720, on a
                        // camera listing only 1280x720, maps to 1280x720.
                        while (true) {
                            if (!it.hasNext()) {
                                obj3 = null;
                                break;
                            }
                            obj3 = it.next();
                            Size size3 = (Size) obj3;
                            if (hashSet.contains(size3) && lookup.supports(size3.getWidth(), size3.getHeight())) {
                                break;
                            }
                        }
                        Size size4 = (Size) obj3;
                        KeyValuePair valuePair = size4 != null ? new KeyValuePair(sizeGroup2, size4) : null;
                        // Groups with no matching size are left out of the map rather than mapped
                        // to null.
                        if (valuePair != null) {
                            arrayList3.add(valuePair);
                        }
                        i1++;
                    }
                    Map fromList = PairsToMap.fromList(arrayList3);
                    if (fromList.isEmpty()) {
                        return new ResolutionSelection();
                    }
                    return new ResolutionSelection(intersect, fromList);
                case 13:
                    CaptureConfigurator captureConfigurator = (CaptureConfigurator) obj2;
                    List list = (List) obj;
                    CameraCharacteristicsSource cameraCharacteristicsSource = captureConfigurator.source;
                    // Below API 33, or when the camera lists no stream use cases, the answer stays
                    // false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                        long[] jArr = (long[]) cameraCharacteristicsSource.get(key);
                        if (jArr != null && jArr.length != 0) {
                            HashSet hashSet2 = new HashSet();
                            int length = jArr.length;
                            while (i1 < length) {
                                hashSet2.add(Long.valueOf(jArr[i1]));
                                i1++;
                            }
                            Iterator it2 = list.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    // Reaching the end means every requested use case is
                                    // available, so an empty list yields true whenever the camera
                                    // lists any use case.
                                    z = true;
                                    break;
                                }
                                // The first SurfaceConfig whose use case value is missing stops
                                // the scan with z still false.
                                if (!hashSet2.contains(Long.valueOf(((SurfaceConfig) it2.next()).getStreamUseCase().getValue()))) {
                                    break;
                                }
                            }
                        }
                    }
                    return Boolean.valueOf(z);
                case 14:
                    // Cases 14 to 20 pass receiver and argument to a static a method and return
                    // its result unchanged.
                    return com.ixrevan.sns.core.presentation.form.viewadapter.o.a((com.ixrevan.sns.core.presentation.form.viewadapter.o) obj2, (com.ixrevan.sns.internal.core.presentation.form.model.d1) obj);
                case 15:
                    return SNSCardCheckBox.a((SNSCardCheckBox) obj2, (Context) obj);
                case 16:
                    return SNSCardRadioButton.a((SNSCardRadioButton) obj2, (Context) obj);
                case 17:
                    return com.ixrevan.sns.internal.features.presentation.camera.photo.document.d2.a((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d2) obj2,
                            (com.ixrevan.sns.internal.features.presentation.camera.photo.document.s2) obj);
                case 18:
                    return com.ixrevan.sns.internal.features.presentation.common.f.a((com.ixrevan.sns.internal.features.presentation.common.g) obj2,
                            (com.ixrevan.sns.internal.features.presentation.common.i) obj);
                case 19:
                    return com.ixrevan.sns.internal.features.presentation.geo.v1.a((com.ixrevan.sns.internal.features.presentation.geo.v1) obj2,
                            (com.ixrevan.sns.internal.features.domain.utils.b) obj);
                case 20:
                    return com.ixrevan.sns.internal.features.presentation.main.d4.a((com.ixrevan.sns.internal.features.presentation.main.d4) obj2,
                            (com.ixrevan.sns.internal.features.data.model.common.h) obj);
                default:
                    // Any other kind, negative ones included, is forwarded the same way with the
                    // argument left uncast.
                    return com.ixrevan.sns.internal.ml.core.h.a((com.ixrevan.sns.internal.ml.core.h) obj2, obj);
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable itself, so checked exceptions such as the
            // IOException from case 9 reach callers unwrapped; this throw statement only ends the
            // path for flow analysis.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it cannot fail at runtime.
        throw (T) thrown;
    }
}
