/*
 * Wraps ML Kit's InputImage.fromMediaImage as a Kotlin two-argument function reference. Code that
 * expects a Function2 can use it to turn a media Image and a rotation into an InputImage.
 * FROM_MEDIA_IMAGE is a ready-made shared instance.
 */
package unnamed;

import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class InputImageFromMediaFunction extends FunctionReferenceImpl implements Function2 {
    public static final InputImageFromMediaFunction FROM_MEDIA_IMAGE = new InputImageFromMediaFunction(2, InputImage.class, "fromMediaImage", "fromMediaImage(Landroid/media/Image;I)Lcom/google/mlkit/vision/common/InputImage;", 0);

    public InputImageFromMediaFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Image image = (Image) obj;
        // The rotation arrives boxed as any Number and is narrowed to int degrees.
        int rotationDegrees = ((Number) obj2).intValue();
        return InputImage.fromMediaImage(image, rotationDegrees);
    }
}
