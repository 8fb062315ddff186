/*
 * Turns a bitmap into its colour negative by reading all pixels into one ARGB array, flipping them
 * and building a new bitmap, leaving the input untouched.
 */
package unnamed;

import android.graphics.Bitmap;

/** Bitmap helpers of the barcode scanner. */
public final class BitmapProcessor {
    private BitmapProcessor() {
    }

    /** A copy of bitmap with its colours inverted, so that light codes on dark ground can be read. */
    public static Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // XOR flips the red, green and blue bytes and keeps alpha, e.g. 0xFF102030 becomes
            // 0xFFEFDFCF.
            pixels[i] ^= 0x00FFFFFF;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
