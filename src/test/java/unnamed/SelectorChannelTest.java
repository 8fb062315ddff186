/*
 * Exercises MainActivity's selector method channel end to end under Robolectric. Each test calls a
 * method through DartSide, then plays the outside party the activity launched (camera app,
 * permission screen or file picker): it takes the next started activity-for-result, checks it and
 * feeds it a result. Answers are maps whose "estado" gives the outcome. Chosen files are copied
 * into the cache folder "certificacion" and described by nombre, peso, tipo and ruta.
 * PickerProvider serves the picked documents under authority "picker".
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.norvatec.app.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectorChannelTest {
    /**
     * Five bytes serve as both the document and the photo, so peso is compared with 5, and the
     * tope values of 100 and 4 fall on either side of it.
     */
    private static final byte[] PDF = "%PDF-".getBytes();
    private MainActivity activity;
    private ShadowActivity shadow;
    private File folder;

    /** The file picker's documents: "doc" is a 5-byte PDF, "nulo" opens as nothing, others fail to open. */
    public static final class PickerProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // "nulo" gets no descriptor at all, and the tests expect this to end as fallo, the
            // same as a missing document.
            if (uri.getPath().equals("/nulo")) {
                return null;
            }
            if (!uri.getPath().equals("/doc")) {
                throw new FileNotFoundException(uri.toString());
            }
            try {
                // Each open writes a new temporary file, so every pick reads from its own
                // descriptor.
                File file = File.createTempFile("doc", null);
                Files.write(file.toPath(), PDF);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so a write failure is rethrown as
                // one.
                throw new FileNotFoundException(e.toString());
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every Uri reports the display name recibo.pdf, which the activity is expected to
            // return as nombre.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"recibo.pdf"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The reported type is what the activity is expected to return as tipo.
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() {
        // Each test has a new cache folder, while FileProvider keeps the roots it read first.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        // The activity is taken through its full setup before any call. The folder is only a File
        // handle that the tests inspect after copies and deletions.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        folder = new File(activity.getCacheDir(), "certificacion");
    }

    private List<Object> call(String method, Object arguments) {
        // The returned list receives the answer whenever it is sent. An immediate answer can be
        // compared at once, and a later one is read with DartSide.await.
        return DartSide.call(activity, "com.norvatec.app/selector", method, arguments);
    }

    /** Plays the camera app: writes the photo through the EXTRA_OUTPUT Uri and returns OK. */
    private void camera(byte[] photo) throws IOException {
        ShadowActivity.IntentForResult launched = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launched.intent.getAction());
        // Each helper checks its own request code, so a launch of the wrong kind fails here
        // instead of at a later assertion.
        assertEquals(7302, launched.requestCode);
        Uri output = launched.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // The photo must be written through a Uri under certificacion, the same folder that picked
        // files are copied to.
        assertTrue(output.toString().startsWith("content://com.norvatec.app.selector/certificacion/"));
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(photo);
        }
        // No result Intent is given, so the activity has to find the photo through the Uri it
        // supplied.
        shadow.receiveResult(launched.intent, Activity.RESULT_OK, null);
    }

    /** Plays the system's permission screen: answers the camera request with the result. */
    private void permission(int result) {
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(7303, request.requestCode);
        // The answer takes the activity-result form of a permission request, with parallel arrays
        // of names and grant results holding one entry for CAMERA.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    /** Plays the file picker: returns the picked document (null: none). */
    private void picker(String document, int resultCode) {
        ShadowActivity.IntentForResult launched = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, launched.intent.getAction());
        assertEquals(7301, launched.requestCode);
        // A null document gives a result with no Intent, as a cancelled pick would.
        Intent data = document == null ? null : new Intent().setData(Uri.parse("content://picker/" + document));
        shadow.receiveResult(launched.intent, resultCode, data);
    }

    @Test
    public void tomarFotoAsksForTheCameraThenTakesThePhoto() throws Exception {
        // This call waits on the permission screen, so it stays unanswered until permission()
        // replies.
        List<Object> denied = call("tomarFoto", Map.of("tope", 100));
        // A second request while one is pending is turned away; the first one stays.
        assertEquals(List.of(Map.of("estado", "cancelado")), call("tomarFoto", Map.of("tope", 100)));
        // -1 is PERMISSION_DENIED, which ends the first call as sin_camara.
        permission(-1);
        assertEquals(List.of(Map.of("estado", "sin_camara")), denied);

        List<Object> asked = call("tomarFoto", Map.of("tope", 100));
        // The grant is made in the shadow application, and the answer below also reports 0,
        // PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        permission(0);
        // The PDF bytes are written as the photo, yet the answer must still name it foto.jpg with
        // type image/jpeg. Those two values therefore come from the activity and not from the
        // content.
        camera(PDF);
        Map<?, ?> photo = (Map<?, ?>) DartSide.await(asked);
        assertEquals("elegido", photo.get("estado"));
        assertEquals("foto.jpg", photo.get("nombre"));
        assertEquals(5L, ((Number) photo.get("peso")).longValue());
        assertEquals("image/jpeg", photo.get("tipo"));
        assertArrayEquals(PDF, Files.readAllBytes(new File((String) photo.get("ruta")).toPath()));
    }

    @Test
    public void tomarFotoWithoutTopeFindsAnyPhotoTooHeavyAndAnEmptyOneIsCancelled() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With null arguments there is no tope, and even 5 bytes come back pesado, so a missing
        // tope acts as a limit below 5 bytes.
        List<Object> heavy = call("tomarFoto", null);
        camera(PDF);
        assertEquals(Map.of("estado", "pesado"), DartSide.await(heavy));
        List<Object> empty = call("tomarFoto", Map.of("tope", 100));
        // An empty photo is answered as cancelado straight away. After this photo and the heavy
        // one, no file may remain in the folder.
        camera(new byte[0]);
        assertEquals(List.of(Map.of("estado", "cancelado")), empty);
        assertEquals(0, folder.list().length);
    }

    @Test
    public void elegirArchivoCopiesThePickedFileAndSoltarDropsIt() throws Exception {
        List<Object> picked = call("elegirArchivo", Map.of("tope", 100));
        picker("doc", Activity.RESULT_OK);
        Map<?, ?> file = (Map<?, ?>) DartSide.await(picked);
        assertEquals("elegido", file.get("estado"));
        assertEquals("recibo.pdf", file.get("nombre"));
        assertEquals(5L, ((Number) file.get("peso")).longValue());
        assertEquals("application/pdf", file.get("tipo"));
        File copy = new File((String) file.get("ruta"));
        // The copy lies directly in certificacion under the cache directory.
        assertEquals(folder, copy.getParentFile());
        assertArrayEquals(PDF, Files.readAllBytes(copy.toPath()));

        // soltar answers null and deletes the copy handed out above.
        List<Object> released = call("soltar", null);
        assertNull(released.get(0));
        assertFalse(copy.exists());
    }

    @Test
    public void elegirArchivoAnswersPesadoFalloAndCancelado() throws Exception {
        // With tope 4 the 5-byte doc is pesado. Both nulo (no descriptor) and roto
        // (FileNotFoundException) end as fallo.
        String[][] cases = {{"doc", "pesado"}, {"nulo", "fallo"}, {"roto", "fallo"}};
        for (String[] pick : cases) {
            List<Object> answer = call("elegirArchivo", Map.of("tope", 4));
            picker(pick[0], Activity.RESULT_OK);
            // The document name serves as the assertion message, so a failure shows which case
            // broke.
            assertEquals(pick[0], Map.of("estado", pick[1]), DartSide.await(answer));
        }
        // None of the three outcomes may leave a copy behind.
        assertEquals(0, folder.list().length);
        List<Object> cancelled = call("elegirArchivo", Map.of("tope", 4));
        // A cancelled pick is answered synchronously, so no await is needed.
        picker(null, Activity.RESULT_CANCELED);
        assertEquals(List.of(Map.of("estado", "cancelado")), cancelled);
    }
}
