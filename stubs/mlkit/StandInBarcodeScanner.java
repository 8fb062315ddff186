// Stand-in for ML Kit's barcode scanner (its detector is native code that does not run here): it implements ML Kit's
// BarcodeScanner by decoding the frame's luma with ZXing (its value type from ZXing's result parser), and answers
// ML Kit Barcodes in a completed Task. A closed scanner fails each frame, as ML Kit's does.
package mlkit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StandInBarcodeScanner implements BarcodeScanner {
    private volatile boolean closed;

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
        }
        List<Barcode> barcodes = new ArrayList<>();
        try {
            BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(luma(image)));
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bits)) {
                barcodes.add(new Barcode(new Decoded(result)));
            }
        } catch (NotFoundException e) {
            // No barcode in this frame.
        }
        return Tasks.forResult(barcodes);
    }

    /**
     * The image's rotation is never applied, so corner points and bounding boxes are in the
     * unrotated frame's coordinates, while ML Kit reports them for the upright image.
     */
    private static LuminanceSource luma(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int width = image.getWidth();
        int height = image.getHeight();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        // YUV and NV21/YV12 frames start with their luma plane.
        ByteBuffer plane = image.getMediaImage() != null ? image.getPlanes()[0].getBuffer() : image.getByteBuffer();
        int rowStride = image.getMediaImage() != null ? image.getPlanes()[0].getRowStride() : width;
        byte[] data = new byte[plane.remaining()];
        plane.duplicate().get(data);
        return new PlanarYUVLuminanceSource(data, rowStride, data.length / rowStride, 0, 0, width, height, false);
    }

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        // ML Kit's scanner accepts MlImage input; this one always fails it.
        return Tasks.forException(new MlKitException("MlImage input is not supported", MlKitException.INVALID_ARGUMENT));
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        return process(InputImage.fromBitmap(bitmap, rotationDegrees));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        return process(InputImage.fromMediaImage(image, rotationDegrees));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix matrix) {
        return process(InputImage.fromMediaImage(image, rotationDegrees, matrix));
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    @Override
    public void close() {
        closed = true;
    }

    /** One ZXing result as ML Kit reads a barcode. */
    private static final class Decoded implements BarcodeSource {
        private final Result result;

        Decoded(Result result) {
            this.result = result;
        }

        public int getFormat() {
            switch (result.getBarcodeFormat()) {
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case AZTEC: return Barcode.FORMAT_AZTEC;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case ITF: return Barcode.FORMAT_ITF;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        public int getValueType() {
            switch (ResultParser.parseResult(result).getType()) {
                case URI: return Barcode.TYPE_URL;
                case WIFI: return Barcode.TYPE_WIFI;
                case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
                case TEL: return Barcode.TYPE_PHONE;
                case SMS: return Barcode.TYPE_SMS;
                case GEO: return Barcode.TYPE_GEO;
                case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
                case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
                case PRODUCT: return Barcode.TYPE_PRODUCT;
                case ISBN: return Barcode.TYPE_ISBN;
                default: return Barcode.TYPE_TEXT;
            }
        }

        public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            Point[] corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            return corners;
        }

        public Rect getBoundingBox() {
            Rect box = null;
            for (Point p : getCornerPoints()) {
                if (box == null) {
                    box = new Rect(p.x, p.y, p.x, p.y);
                } else {
                    box.union(p.x, p.y);
                }
            }
            return box;
        }

        public String getDisplayValue() {
            return result.getText();
        }

        public String getRawValue() {
            return result.getText();
        }

        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        /**
         * The structured values are always null here, even when getValueType reports a URL, Wi-Fi
         * or other type; ML Kit fills the matching one.
         */
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        public Barcode.Email getEmail() {
            return null;
        }

        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        public Barcode.Phone getPhone() {
            return null;
        }

        public Barcode.Sms getSms() {
            return null;
        }

        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
