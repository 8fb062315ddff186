/*
 * Checks the FileProvider under the com.norvatec.app.tarjeta authority. A file in the cache's
 * tarjeta folder gets a content URI made of the authority and its relative path, and reads back
 * through the content resolver byte for byte. A file in another cache folder is refused with
 * IllegalArgumentException.
 */
package com.norvatec.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProveedorDeLaTarjetaTest {
    @Test
    public void servesOnlyTheCardFolderOfTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "tarjeta/frente.png");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Uri uri = FileProvider.getUriForFile(context, "com.norvatec.app.tarjeta", file);
        assertEquals("content://com.norvatec.app.tarjeta/tarjeta/frente.png", uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        File other = new File(context.getCacheDir(), "certificacion/x.jpg");
        // certificacion lies in the same cache but outside the served folder, so no URI is made.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, "com.norvatec.app.tarjeta", other));
    }
}
