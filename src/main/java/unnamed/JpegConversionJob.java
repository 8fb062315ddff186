/*
 * A coroutine body that turns one camera frame into JPEG bytes and reports them through the
 * session. It uses the bitmap already in holder or converts the ImageProxy, and rotates it by the
 * camera's sensor rotation. It may also pass it through BitmapProcessor, then compresses it and
 * hands the results list, bytes, width and height to onCaptured. Any Exception goes to onError as
 * text instead. create and invoke follow the SuspendLambda contract: invoke builds a fresh copy
 * bound to the given continuation and runs its body with UnitValue.INSTANCE as the resume value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class JpegConversionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ValueHolder holder;

    public final ImageProxy image;

    public final ScannerSession options;

    public final ArrayList results;

    public final AtomicBoolean finished;

    public JpegConversionJob(ValueHolder holder, ImageProxy image, ScannerSession options, ArrayList results, AtomicBoolean finished, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.image = image;
        this.options = options;
        this.results = results;
        this.finished = finished;
    }

    @Override 
    public final Continuation create(Object value, Continuation continuation) {
        return new JpegConversionJob(this.holder, this.image, this.options, this.results, this.finished, continuation);
    }

    @Override 
    public final Object invoke(Object scope, Object continuation) {
        return ((JpegConversionJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Rotates the frame to the sensor orientation, optionally converts it, and reports it as JPEG.
    @Override 
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed Result, before any bitmap work
        // starts.
        ResultKt.throwOnFailure(result);
        AtomicBoolean atomicBoolean = this.finished;
        ScannerSession session = this.options;
        Bitmap bitmap = null;
        Bitmap source = null;
        try {
            source = (Bitmap) this.holder.value;
            if (source == null) {
                // Converts the frame only when holder has no bitmap; getClass on the next line
                // null-checks the result.
                source = this.image.toBitmap();
                source.getClass();
            }
            CameraBinding cameraBinding = session.binding;
            CameraInfo cameraInfo;
            int sensorRotationDegrees;
            if (cameraBinding != null && (cameraInfo = cameraBinding.camera.getCameraInfo()) != null) {
                sensorRotationDegrees = cameraInfo.getSensorRotationDegrees();
            } else {
                // Without a camera binding or camera info, the rotation defaults to 90 degrees.
                sensorRotationDegrees = 90;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(sensorRotationDegrees);
            // Rotates the whole frame with filtering on. Android may return the source itself when
            // the matrix changes nothing, for example at a rotation of 0. rotated and source can
            // then be one object, and the isRecycled checks in finally keep it from being recycled
            // twice.
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            rotated.getClass();
            bitmap = rotated;
            if (session.useBitmap) {
                Bitmap converted = BitmapProcessor.process(rotated);
                // The rotated copy is freed as soon as the converted bitmap exists. bitmap then
                // points to the converted one, so finally frees it too. If process throws, bitmap
                // still points to rotated.
                rotated.recycle();
                bitmap = converted;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality is fixed at 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Function4 onCaptured = session.onCaptured;
            ArrayList arrayList = this.results;
            int width = bitmap.getWidth();
            Integer boxedWidth = new Integer(width);
            int height = bitmap.getHeight();
            onCaptured.invoke(arrayList, byteArray, boxedWidth, new Integer(height));
        } catch (Exception e) {
            // Only Exception is caught; an Error propagates, though finally still runs.
            CameraEventListener cameraEventListener = session.onError;
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                // Falls back to toString when the exception has no message, so onError never gets
                // null.
                localizedMessage = e.toString();
            }
            cameraEventListener.invoke(localizedMessage);
        } finally {
            // Both bitmaps are recycled, including a source taken from the holder, and releaseFrame
            // runs on success and on failure.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (source != null && !source.isRecycled()) {
                source.recycle();
            }
            ScannerSession.releaseFrame(atomicBoolean, this.holder, this.image);
        }
        return UnitValue.INSTANCE;
    }
}
