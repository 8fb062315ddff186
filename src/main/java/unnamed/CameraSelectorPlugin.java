/*
 * Answers method-channel calls to take a photo, pick a file or empty the photo cache. A photo or
 * file request is accepted only while pendingResult is null. It is stored there with its byte
 * limit in maxBytes, then the camera or a DelegatingTask is started, and finishWithStatus answers
 * and clears it. Photos go to a uniquely named file under the cache's certificacion folder, which
 * limpiarCacheCerti empties.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.camera.core.impl.Timebase;
import androidx.core.content.FileProvider;
import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;

import com.norvatec.app.MainActivity;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/** Canal Flutter para lanzar la cámara o el selector de archivos. */
public final class CameraSelectorPlugin implements PluginMethodHandler {

  private static final String CHANNEL = "com.norvatec.app/selector";
  public static final int REQUEST_CAMERA = 7302;
  public static final int REQUEST_CAMERA_PERMISSION = 7303;
  public static final String[] allowedMimeTypes = new String[] {
      "application/pdf",
      "image/jpeg",
      "image/png"
  };

  public final Object activity;
  public final Object channel;
  /**
   * Non-null while a tomarFoto or elegirArchivo request waits for its answer; a second request
   * arriving meanwhile is answered at once with estado cancelado.
   */
  public Object pendingResult;
  public Object pendingPhotoFile;
  /**
   * Limit taken from the call's tope argument; 0 when tope is absent.
   */
  public long maxBytes;

  public CameraSelectorPlugin(MainActivity activity, Messenger messenger) {
    this.activity = activity;
    this.channel = new ChannelWrapper(messenger, CHANNEL);
    ((ChannelWrapper) this.channel).setMethodCallHandler(this);
    limpiarCacheCerti(null);
  }

  @Override
  public void onMethodCall(CallInfo call, MethodResult result) {
    String method = call.method;
    if (method == null) {
      result.notImplemented();
      return;
    }
    switch (method) {
      case "tomarFoto": {
        if (pendingResult != null) {
          result.success(Collections.singletonMap("estado", "cancelado"));
        } else {
          pendingResult = result;
          // tope may arrive as any Number, such as an Integer or a Long, so it is read through
          // longValue.
          Number tope = (Number) call.argument("tope");
          maxBytes = tope != null ? tope.longValue() : 0L;
          lanzarCamara();
        }
        break;
      }
      case "elegirArchivo": {
        if (pendingResult != null) {
          result.success(Collections.singletonMap("estado", "cancelado"));
        } else {
          pendingResult = result;
          Number tope = (Number) call.argument("tope");
          maxBytes = tope != null ? tope.longValue() : 0L;
          // pendingResult and maxBytes are set before the task runs, so the work it starts sees
          // this request's limit and can answer it.
          Invokable runnable =
              new DelegatingTask(
                  6,
                  this);
          runnable.invoke();
        }
        break;
      }
      case "soltar":
        limpiarCacheCerti(null);
        result.success(null);
        break;
      default:
        result.notImplemented();
    }
  }

  public void lanzarCamara() {
    Activity activity = (Activity) this.activity;
    // Without the camera permission, a permission request is made and pendingResult stays set, so
    // this call returns without answering the caller.
    if (activity.checkSelfPermission(Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      activity.requestPermissions(
          new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
      return;
    }
    File dir = new File(activity.getCacheDir(), "certificacion");
    //noinspection ResultOfMethodCallIgnored
    dir.mkdirs();
    File file = new File(dir, UUID.randomUUID() + ".jpg");
    // The authority must match a FileProvider declared as the package name plus .selector;
    // getUriForFile throws IllegalArgumentException when the file lies outside that provider's
    // configured paths.
    Uri uri =
        FileProvider.getUriForFile(activity, activity.getPackageName() + ".selector", file);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    // Set before launching so the file is known when the REQUEST_CAMERA result comes back; the
    // catch below undoes this when no activity can take the intent.
    pendingPhotoFile = file;
    try {
      activity.startActivityForResult(intent, REQUEST_CAMERA);
    } catch (ActivityNotFoundException | SecurityException e) {
      //noinspection ResultOfMethodCallIgnored
      file.delete();
      pendingPhotoFile = null;
      finishWithStatus("sin_camara");
    }
  }

  public void finishWithStatus(String status) {
    Map<String, String> resultMap = Collections.singletonMap("estado", status);
    resultMap.getClass();
    MethodResult result = (MethodResult) this.pendingResult;
    // Returns quietly when nothing is pending; clearing the field before calling success means
    // each request is answered at most once by this method.
    if (result == null) return;
    this.pendingResult = null;
    result.success(resultMap);
  }

  public void limpiarCacheCerti(File keep) {
    File dir = new File(((Activity) this.activity).getCacheDir(), "certificacion");
    //noinspection ResultOfMethodCallIgnored
    dir.mkdirs();
    File[] children = dir.listFiles();
    if (children == null) return;
    for (File child : children) {
      if (!ObjectUtils.equal(child, keep)) {
        //noinspection ResultOfMethodCallIgnored
        child.delete();
      }
    }
  }

  // Con este constructor los campos guardan la fuente de tiempo, la base de tiempo y la quirk.
  public CameraSelectorPlugin(TimeSource timeSource, Timebase timebase, CameraUseInconsistentTimebaseQuirk quirk) {
    maxBytes = -1L;
    this.activity = timeSource;
    this.channel = timebase;
    this.pendingResult = quirk;
  }
}
