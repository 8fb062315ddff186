/*
 * Exercises SideStateHolder's saved state and PhotoRepository's decoding on real files written
 * into a TemporaryFolder. Robolectric's native graphics mode is on so Bitmap.compress writes real
 * PNGs and decoded bitmaps keep their sizes. PhotoRepository is built from the document, the
 * folder, an ImageDecoder on the IO dispatcher, a Screen that records every callback into events,
 * a suspend supplier of DocumentFields and a list of placeholder maps. process() runs under
 * runBlocking, and the recorded events are then checked in order.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentDetails;
import com.ixrevan.sns.internal.features.data.model.common.DocumentFields;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPart;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentSideItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** SideStateHolder, and PhotoRepository with DocumentLoader and ImageDecoder on files made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentFilesTest {
    /**
     * A fresh folder for each test; the file helpers write into its root, which PhotoRepository is
     * given to read.
     */
    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    /**
     * IDENTITY document shared by both tests; the repository picks up the IDENTITY_ files for it
     * and leaves SELFIE_1.png out.
     */
    final Document identity = new Document(new DocumentType("IDENTITY"), null, false);
    /**
     * Screen appends each callback here in call order, so one list shows when loading, processing
     * and the photo delivery happened.
     */
    final List<Object> events = new ArrayList<>();

    @Test
    public void sideStateHolderKeepsSidesAcrossRecreation() {
        // An empty handle, so the holder starts on the front side.
        SavedStateHandle handle = new SavedStateHandle();
        SideStateHolder holder = new SideStateHolder(handle, identity);
        assertEquals(IdentitySide.Front, holder.getSide());
        holder.setSide(IdentitySide.Back);
        // Seeds two items, Front a and Back b.
        holder.mergeUploadedDocs(new ArrayList<>(List.of(
                new DocumentSideItem(IdentitySide.Front, "a"), new DocumentSideItem(IdentitySide.Back, "b"))));
        // Merging a second Back item replaces b with c rather than adding a third entry.
        holder.mergeUploadedDocs(new ArrayList<>(List.of(new DocumentSideItem(IdentitySide.Back, "c"))));
        Parcel parcel = Parcel.obtain();
        // Saves the handle to a Bundle and round-trips it through a Parcel, so only state that
        // survives parcelling reaches the new holder.
        handle.savedStateProvider().saveState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A holder built on the restored handle must find the same side and the merged list.
        SideStateHolder recreated = new SideStateHolder(SavedStateHandle.createHandle(Bundle.CREATOR.createFromParcel(parcel), null), identity);
        assertEquals(IdentitySide.Back, recreated.getSide());
        assertEquals(List.of(new DocumentSideItem(IdentitySide.Front, "a"), new DocumentSideItem(IdentitySide.Back, "c")),
                recreated.getUploadedDocs());
    }

    /**
     * Writes raw bytes under the given name, for files that need not be valid images.
     */
    File file(String name, byte[] bytes) throws Exception {
        File file = new File(temporary.getRoot(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Writes a blank ARGB_8888 PNG of the given size; native graphics mode makes the bytes a real
     * PNG.
     */
    File png(String name, int width, int height) throws Exception {
        File file = new File(temporary.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds a minimal one-page PDF whose page size comes from the MediaBox argument, so 0 0 200
     * 100 decodes to 200 by 100; ISO_8859_1 keeps one byte per character.
     */
    static byte[] pdf(String mediaBox) {
        return ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [" + mediaBox + "] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Records the repository's screen callbacks into events; loadPhotoBitmaps copies the failed
     * list so later changes to it can't alter the record, and returns Unit since it never
     * suspends.
     */
    class Screen implements ScreenCallbacks {
        @Override
        public void setLoading(boolean loading) {
            events.add("loading " + loading);
        }

        @Override
        public void setProcessing(boolean processing) {
            events.add("processing " + processing);
        }

        @Override
        public Object loadPhotoBitmaps(BitmapsWithProperties photos, List failed, Continuation continuation) {
            events.add(photos);
            events.add(new ArrayList<>(failed));
            return Unit.INSTANCE;
        }
    }

    @Test
    public void photoRepositoryDecodesTheDocumentsFilesForItsScreen() throws Exception {
        // IDENTITY_FRONT and IDENTITY_BACK become the two sides; SELFIE_1.png sits in the same
        // folder but must not appear in the photos.
        png("IDENTITY_FRONT.png", 60, 30);
        file("IDENTITY_BACK.pdf", pdf("0 0 200 100"));
        png("SELFIE_1.png", 10, 10);
        DocumentDetails details = new DocumentDetails();
        details.firstName = "Ana";
        DocumentFields fields = new DocumentFields(details, null, null, Map.of());
        List<String> asked = new ArrayList<>();
        // The supplier adds to asked on every call, so the test can see the fields are fetched
        // once, and it answers on the IO dispatcher.
        PhotoRepository repository = new PhotoRepository(identity, temporary.getRoot(), new ImageDecoder(Dispatchers.getIO()), new Screen(),
                continuation -> {
                    asked.add("fields");
                    return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> fields, continuation);
                },
                List.of(Map.of("firstName", "-", "lastName", "-"), Map.of("firstName", "?", "number", "?")));

        // Runs process to completion on this thread before anything is checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.process(continuation));

        // Loading wraps the fields fetch and ends before processing starts.
        assertEquals(List.of("loading true", "loading false", "processing true"), events.subList(0, 3));
        BitmapsWithProperties photos = (BitmapsWithProperties) events.get(3);
        // Keys are the side names without the document type, BACK before FRONT.
        assertEquals(List.of("BACK", "FRONT"), new ArrayList<>(photos.photoBitmaps.keySet()));
        Bitmap back = (Bitmap) photos.photoBitmaps.get("BACK");
        Bitmap front = (Bitmap) photos.photoBitmaps.get("FRONT");
        // The PDF page decodes at its MediaBox size and the PNG at its pixel size.
        assertEquals(List.of(200, 100, 60, 30), List.of(back.getWidth(), back.getHeight(), front.getWidth(), front.getHeight()));
        // Keys come from both placeholder maps: firstName takes the fetched value Ana, while
        // lastName and number, which the details lack, keep their placeholders.
        assertEquals(Map.of("firstName", "Ana", "lastName", "-", "number", "?"), photos.properties);
        // Nothing failed, and processing ends only after the photos are delivered.
        assertEquals(List.of(List.of(), "processing false"), events.subList(4, 6));
        assertEquals(List.of("fields"), asked);
    }

    @Test
    public void aCorruptImageIsLoggedAndGivesNoBitmap() throws Exception {
        ImageDecoder decoder = new ImageDecoder(Dispatchers.getIO());
        for (DocumentPart part : List.of(new DocumentPart(file("IDENTITY_FRONT.jpg", "not an image".getBytes()), "image/jpeg"),
                new DocumentPart(file("IDENTITY_BACK.pdf", "not a pdf".getBytes()), "application/pdf"))) {
            // Each undecodable file returns null from decode instead of throwing.
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ImageDecoder.decode(decoder, part, null, c)));
        }
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR) {
                errors.add(item.msg);
            }
        }
        // Exactly one error log per file, the image first and then the PDF, in decoding order.
        assertEquals(List.of("[KIBANA] Can't decode image", "[KIBANA] Can't decode PDF"), errors);
    }
}
