/*
 * A single adapter class implements many camera, scanning, upload, Flutter messaging and
 * method-channel callback interfaces, and each instance keeps only a role number and a target
 * object. Every interface method casts target to the type it needs, and methods with a switch use
 * role to pick one of several behaviours. The constructor's role and target must therefore match
 * the callback the instance is registered as, or a cast fails with ClassCastException. Per-scan
 * state, such as the throttle flag, lives in the ScannerSession passed as target and not in this
 * class.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.resolutionselector.ResolutionFilter;

import com.norvatec.app.MainActivity;
import com.norvatec.app.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.encoders.EncodingException;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.CompletableDeferred;

// Shared callback implementation; {@code role} selects which behaviour applies to {@code target}.
public final class PluginCallbackAdapter
    implements EventDispatcher,
        MessageListener,
        AsyncFunction,
        PluginMethodHandler,
        ImageCapture.ScreenFlashListener,
        OnSuccessListener,
        ImageAnalysis.Analyzer,
        ResolutionFilter,
        ImageReaderProxy.OnImageAvailableListener,
        Preview.SurfaceProvider,
        OnCompleteListener,
        ReleaseListener,
        ZoomSuggestionOptions.ZoomCallback {
  /**
   * Selects the branch inside methods that switch on it. The roles used are 0, 1, 2, 3, 4, 7, 12,
   * 16, 23, 24, 26 and 28, and methods without a switch ignore it.
   */
  public final int role;
  /**
   * Its type depends on the callback in use, for example a ScannerSession for analysis, a
   * TransportConfig for uploads, a Function1 for pigeon replies, or a surface producer for
   * preview.
   */
  public final Object target;

  public PluginCallbackAdapter(int role, Object target) {
    this.role = role;
    this.target = target;
  }

  /**
   * Fixes the role at 23 and keeps only the surface producer, which onSurfaceRequested casts
   * target to.
   */
  public PluginCallbackAdapter(ScannerSession session, TextureRegistry.SurfaceProducer surfaceProducer) {
    this.role = 23;
    this.target = surfaceProducer;
  }

  @Override
  public ListenableFuture apply(Object input) {
    // Every branch invokes target as a one-argument function and casts its result, so a function
    // returning anything other than a ListenableFuture fails here with ClassCastException.
    switch (this.role) {
      case 2:
        {
          return (ListenableFuture) ((Function1) this.target).invoke(input);
        }
      default:
        {
          return (ListenableFuture) ((Function1) this.target).invoke(input);
        }
    }
  }

  @Override
  public void dispatchEvent(String channelName, Bundle metadata) {
    ((Function2) this.target).invoke(channelName, metadata);
  }

  @Override
  public void analyze(ImageProxy imageProxy) {
    // Role 12 hands the frame and target on to ImageAnalysis, and any other role treats target as
    // a ScannerSession and runs a barcode scan.
    switch (this.role) {
      case 12:
        {
          ImageAnalysis.c((ImageAnalysis.Analyzer) this.target, imageProxy);
          return;
        }
      default:
        {
          ScannerSession session = (ScannerSession) this.target;
          Image mediaImage = imageProxy.getImage();
          // A frame with no backing Image is closed at once, because CameraX delivers no further
          // frames to the analyzer until earlier ones are closed.
          if (mediaImage == null) {
            imageProxy.close();
            return;
          }
          DetectionSpeed speed = session.detectionSpeed;
          CameraEventListener onError = session.onError;
          // In NORMAL speed, frames that arrive while the flag is set are dropped. Other speeds
          // skip both checks and scan every frame.
          if (speed == DetectionSpeed.NORMAL && session.scanTimeoutActive) {
            imageProxy.close();
            return;
          }
          if (speed == DetectionSpeed.NORMAL) {
            // Throttle scanning until the detection timeout resets the flag.
            session.scanTimeoutActive = true;
            // For example, with detectionTimeout set to 250, at most about one frame per 250 ms
            // reaches the scanner in NORMAL mode.
            new Handler(Looper.getMainLooper())
                .postDelayed(new SessionTask(2, session), session.detectionTimeout);
          }
          // The holder and flag go to every exit path below, so releaseFrame and the listeners all
          // see the same processed bitmap and release state for this frame.
          ValueHolder bitmapHolder = new ValueHolder();
          AtomicBoolean released = new AtomicBoolean(false);
          InputImage inputImage;
          try {
            if (session.useBitmap) {
              // The original bitmap is recycled in finally even when processing throws, and only
              // the processed copy in the holder is kept for the InputImage.
              Bitmap bitmap = imageProxy.toBitmap();
              try {
                bitmapHolder.value = BitmapProcessor.process(bitmap);
              } finally {
                bitmap.recycle();
              }
              // The camera's rotation is passed along so the scanner reads the frame upright.
              inputImage =
                  InputImage.fromBitmap(
                      (Bitmap) bitmapHolder.value,
                      imageProxy.getImageInfo().getRotationDegrees());
            } else {
              // Without the bitmap path, the session's factory builds the InputImage straight from
              // the media image and its rotation.
              inputImage =
                  (InputImage)
                      session.inputImageFactory.invoke(
                          mediaImage, imageProxy.getImageInfo().getRotationDegrees());
            }
          } catch (Exception e) {
            // If conversion fails, the frame is released before the error is reported, so the
            // camera is not stalled by a frame that is still open.
            ScannerSession.releaseFrame(released, bitmapHolder, imageProxy);
            String localizedMessage = e.getLocalizedMessage();
            // Falls back to toString when the exception has no localized message, so the error
            // callback never gets a null string.
            onError.invoke(localizedMessage == null ? e.toString() : localizedMessage);
            return;
          }
          BarcodeScanner scanner = session.barcodeScanner;
          // With no scanner present, the frame is released and the call returns without reporting
          // an error.
          if (scanner == null) {
            ScannerSession.releaseFrame(released, bitmapHolder, imageProxy);
            return;
          }
          try {
            // process runs asynchronously, so the frame stays open until one of the listeners
            // registered below releases it.
            Task task = scanner.process(inputImage);
            ScanCallback onScanned =
                new ScanCallback(session, imageProxy, inputImage, released, bitmapHolder);
            // Success, failure and completion listeners all run on the same executor, and the
            // completion cleanup releases the frame of a scan that did not succeed.
            PluginCallbackAdapter successListener = new PluginCallbackAdapter(26, onScanned);
            Task listenerTask = task;
            // Running the listeners on the main thread puts them on the same thread as the
            // throttle reset posted above.
            Executor executor = TaskExecutors.MAIN_THREAD;
            listenerTask.addOnSuccessListener(executor, successListener);
            listenerTask.addOnFailureListener(
                executor, new ScanFailureListener(session, released, bitmapHolder, imageProxy));
            listenerTask.addOnCompleteListener(
                executor, new FrameCleanup(released, bitmapHolder, imageProxy, 3));
          } catch (Exception e) {
            // Catches exceptions thrown synchronously by process or by listener registration, and
            // handles them the same way as a conversion failure.
            ScannerSession.releaseFrame(released, bitmapHolder, imageProxy);
            String localizedMessage = e.getLocalizedMessage();
            onError.invoke(localizedMessage == null ? e.toString() : localizedMessage);
          }
          return;
        }
    }
  }

  /**
   * Sends the request body as gzipped JSON and maps the outcome to an UploadResponse holding a
   * status, an optional redirect URL, a wait time in ms and an optional NID cookie. A failure to
   * connect or resolve the host yields 500, and any other encoding or IO failure while writing
   * yields 400.
   */
  public UploadResponse sendUploadRequest(UploadRequest request) throws IOException {
    TransportConfig config = (TransportConfig) this.target;
    IOException trappedIoException = null;
    URL endPoint = request.url;
    String logTag = "TRuntime." + "CctTransportBackend";
    if (Log.isLoggable(logTag, Log.INFO)) {
      Log.i(logTag, String.format("Making request to: %s", endPoint));
    }

    HttpURLConnection connection = (HttpURLConnection) endPoint.openConnection();
    // The connect timeout is fixed at 30 s, while the read timeout comes from the config.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(config.readTimeout);
    connection.setDoOutput(true);
    // Redirects are not followed here, so 301, 302 and 307 reach the code below and are returned
    // with their Location for the caller.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("User-Agent", "datatransport/" + "5.0.0" + " android/");
    // Declares the gzip body that the GZIPOutputStream below produces.
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");

    // Sends back the NID value that an earlier response's Set-Cookie returned to the caller.
    String nidCookie = request.cookie;
    if (nidCookie != null) {
      connection.setRequestProperty("Cookie", "NID=" + nidCookie);
    }

    String apiKey = request.apiKey;
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }

    // Resources close in reverse order, so the gzip stream finishes and writes its trailer before
    // the request body is complete.
    try (OutputStream connectionOutputStream = connection.getOutputStream();
        GZIPOutputStream gzipStream = new GZIPOutputStream(connectionOutputStream)) {
      EventPayload payload = request.payload;
      OutputStreamWriter writer = new OutputStreamWriter(gzipStream);
      BufferedWriter bufferedWriter = new BufferedWriter(writer);
      JsonDataEncoder encoder = config.encoder;
      EncoderSettings encoderSettings = (EncoderSettings) encoder.settings;
      JsonEventWriter generator =
          new JsonEventWriter(
              bufferedWriter,
              encoderSettings.objectEncoders,
              encoderSettings.valueEncoders,
              encoderSettings.fallbackEncoder,
              encoderSettings.ignoreNullValues);
      generator.write(payload);
      generator.finish();
      // The buffered writer is never closed, so without this flush the encoded JSON still in its
      // buffer would not reach the gzip stream before it closes.
      generator.writer.flush();
    } catch (ConnectException | UnknownHostException e) {
      trappedIoException = e;
    } catch (EncodingException | IOException e) {
      TransportLog.errorWithThrowable(
          "CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new UploadResponse(400, null, 0L, null);
    }

    if (trappedIoException != null) {
      TransportLog.errorWithThrowable(
          "CctTransportBackend", "Couldn't open connection, returning with 500", trappedIoException);
      return new UploadResponse(500, null, 0L, null);
    } else {
      // Reading the status code sends the request and waits for the response headers.
      int responseCode = connection.getResponseCode();
      if (Log.isLoggable(logTag, Log.INFO)) {
        Log.i(logTag, String.format("Status Code: %d", responseCode));
      }
      TransportLog.debugFormat(
          "CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
      TransportLog.debugFormat(
          "CctTransportBackend",
          "Content-Encoding: %s",
          connection.getHeaderField("Content-Encoding"));

      // For example, a 302 returns its Location as a URL with wait time 0, a 404 returns just its
      // status, and only a 200 has its body read.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
        if (responseCode != 200) {
          return new UploadResponse(responseCode, null, 0L, null);
        } else {
          // The body is decompressed only when the server labels it gzip, otherwise the raw stream
          // is read.
          try (InputStream inputStream = connection.getInputStream();
              InputStream responseStream =
                  "gzip".equals(connection.getHeaderField("Content-Encoding"))
                      ? new GZIPInputStream(inputStream)
                      : inputStream) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
            // The wait time comes from the parsed response body and is passed back in the
            // response.
            long waitMillis = ResponseParser.parse(reader).waitMillis;
            String cookie = null;
            String headerField = connection.getHeaderField("Set-Cookie");
            if (headerField != null) {
              // For a header such as "NID=abc=1; Path=/", each part is trimmed and split at its
              // first '=' only, so the cookie becomes "abc=1". The first NID part found wins.
              String[] parts = headerField.split(";");

              for (String part : parts) {
                String[] keyValue = part.trim().split("=", 2);
                if (keyValue.length == 2 && keyValue[0].equals("NID")) {
                  cookie = keyValue[1];
                  break;
                }
              }
            }

            return new UploadResponse(responseCode, null, waitMillis, cookie);
          }
        }
      } else {
        String locationString = connection.getHeaderField("Location");
        // A missing or unparsable Location makes the URL constructor throw MalformedURLException,
        // which leaves this method as an IOException.
        URL location = new URL(locationString);
        return new UploadResponse(responseCode, location, 0L, null);
      }
    }
  }

  @Override
  public List filter(List ranges, int bracketIndex) {
    return ImageAnalysis.d((Size) this.target, ranges, bracketIndex);
  }

  @Override
  public void onMessage(Object data) {
    switch (this.role) {
      case 1:
        {
          // Role 1 handles the reply to a request to remove a Dart strong reference. Both a list
          // with more than one element (an error reply) and a non-list reply (channel unreachable)
          // log the identifier, while shorter lists count as success and log nothing.
          long identifier = ((InstanceRef) this.target).identifier;
          if (data instanceof List) {
            List<String> reply = (List) data;
            if (reply.size() > 1) {
              new ErrorResult(new FlutterError(reply.get(0), reply.get(1), reply.get(2)));
              Log.e(
                  "PigeonProxyApiRegistrar",
                  "Failed to remove Dart strong reference with identifier: " + identifier);
            }
          } else {
            new ErrorResult(
                new FlutterError(
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                    ""));
            Log.e(
                "PigeonProxyApiRegistrar",
                "Failed to remove Dart strong reference with identifier: " + identifier);
          }
          return;
        }
      case 16:
        {
          // Role 16 expects target to be another adapter whose own target is the key event
          // handler.
          PluginCallbackAdapter eventChannelAdapter = (PluginCallbackAdapter) this.target;
          // The flag stays false when the data is null or the JSON cannot be read, so the event is
          // reported as unhandled.
          boolean handled = false;
          if (data != null) {
            try {
              JSONObject dataMap = (JSONObject) data;
              handled = dataMap.getBoolean("handled");
            } catch (JSONException e) {
              Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
          }
          ((KeyEventHandler) eventChannelAdapter.target).handled(handled);
          return;
        }
      case 28:
        {
          // Role 28 and the default case wrap the reply the same way and differ only in the
          // channel named in the connection error.
          Function1 reply = (Function1) this.target;
          if (data instanceof List) {
            List<String> error = (List) data;
            // For example, ["code", "message", "details"] becomes an error Result built from its
            // first three elements, while an empty list becomes a successful Unit Result.
            if (error.size() > 1) {
              Result replyWrapped =
                  new Result(
                      new ErrorResult(
                          new FlutterError(error.get(0), error.get(1), error.get(2))));
              reply.invoke(replyWrapped);
            } else {
              Result replyWrapped = new Result(UnitValue.INSTANCE);
              reply.invoke(replyWrapped);
            }
          } else {
            Result replyWrapped =
                new Result(
                    new ErrorResult(
                        new FlutterError(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                            "")));
            reply.invoke(replyWrapped);
          }
          return;
        }
      default:
        {
          Function1 reply = (Function1) this.target;
          if (data instanceof List) {
            List<String> error = (List) data;
            if (error.size() > 1) {
              Result replyWrapped =
                  new Result(
                      new ErrorResult(
                          new FlutterError(error.get(0), error.get(1), error.get(2))));
              reply.invoke(replyWrapped);
            } else {
              Result replyWrapped = new Result(UnitValue.INSTANCE);
              reply.invoke(replyWrapped);
            }
          } else {
            Result replyWrapped =
                new Result(
                    new ErrorResult(
                        new FlutterError(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                            "")));
            reply.invoke(replyWrapped);
          }
          return;
        }
    }
  }

  @Override
  public void onComplete(Task barcodes) {
    ((BarcodeScanner) this.target).close();
  }

  @Override
  public void onCompleted() {
    ((CompletableDeferred) this.target).complete(UnitValue.INSTANCE);
  }

  @Override
  public void onImageAvailable(ImageReaderProxy imageReader) {
    MetadataImageReader.b((MetadataImageReader) this.target, imageReader);
  }

  @Override
  public void onMethodCall(CallInfo call, MethodResult result) throws PackageManager.NameNotFoundException {
    switch (this.role) {
      case 3:
        {
          // Role 3 handles "mostrar" by posting a notification and answering true only if one was
          // posted.
          PdfChannelHandler handler = (PdfChannelHandler) this.target;
          if ("mostrar".equals(call.method)) {
            // A missing title, body or tag argument becomes an empty string, so the checks below
            // never see null.
            String title = (String) call.argument("titulo");
            if (title == null) {
              title = "";
            }
            String text = (String) call.argument("cuerpo");
            if (text == null) {
              text = "";
            }
            String tag = (String) call.argument("etiqueta");
            if (tag == null) {
              tag = "";
            }
            Context context = handler.activity;
            boolean success = false;
            // A notification is posted only when the title is not empty and either the API level
            // is below 33 or POST_NOTIFICATIONS is granted (0 is PERMISSION_GRANTED). Otherwise
            // the reply is false.
            if (!StringUtils.isEmpty(title)
                && (Build.VERSION.SDK_INT < 33
                    || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0)) {
              NotificationManager notificationManager =
                  context.getSystemService(NotificationManager.class);
              if (notificationManager != null) {
                String channelId = "pagos";
                // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and the platform allows
                // creating a channel with an existing id again on every call.
                NotificationChannel channel =
                    new NotificationChannel(
                        channelId,
                        "Pagos",
                        4);
                NotificationManager channelManager =
                    context.getSystemService(NotificationManager.class);
                if (channelManager != null) {
                  channelManager.createNotificationChannel(channel);
                }
                Intent launchIntent =
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                PendingIntent pendingIntent = null;
                if (launchIntent != null) {
                  // FLAG_IMMUTABLE is required on newer Android versions, and FLAG_UPDATE_CURRENT
                  // makes later notifications reuse this PendingIntent with the latest launch
                  // intent.
                  pendingIntent =
                      PendingIntent.getActivity(
                          context,
                          0,
                          launchIntent,
                          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                Notification.Builder builder =
                    new Notification.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notificacion)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setStyle(new Notification.BigTextStyle().bigText(text))
                        .setShowWhen(true)
                        .setAutoCancel(true);
                if (pendingIntent != null) {
                  builder.setContentIntent(pendingIntent);
                }
                Notification notification = builder.build();
                // An empty tag is replaced by one built from the uptime, so each such notification
                // gets its own tag and id 0 replaces nothing. A repeated caller tag replaces the
                // earlier notification.
                String notificationTag =
                    StringUtils.isEmpty(tag)
                        ? Errors.tagWithTime("sampleco-notificacion:", SystemClock.uptimeMillis())
                        : tag;
                notificationManager.notify(notificationTag, 0, notification);
                success = true;
              }
            }
            result.success(success);
          } else {
            result.notImplemented();
          }
          return;
        }
      case 4:
        {
          // Role 4 opens the system details screen for this package.
          Activity context = ((ActivityHolder) this.target).activity;
          if ("abrirLosAjustesDeLaApp".equals(call.method)) {
            try {
              Intent appSettings =
                  new Intent(
                      "android.settings.APPLICATION_DETAILS_SETTINGS",
                      Uri.fromParts(
                          "package",
                          context.getPackageName(),
                          null));
              // Any failure to start the settings screen is ignored, and the caller gets
              // success(null) either way.
              context.startActivity(appSettings);
            } catch (Exception ignored) {
            }
            result.success(null);
          } else {
            result.notImplemented();
          }
          return;
        }
      default:
        {
          // The default role answers "datosDelTelefono" with a map of the app version name and the
          // Android release.
          Context context = (MainActivity) this.target;
          if ("datosDelTelefono".equals(call.method)) {
            PackageInfo packageInfo;
            // From API 33 on, the overload that takes a flags object is used, and a missing
            // package raises NameNotFoundException to the caller.
            if (Build.VERSION.SDK_INT >= 33) {
              packageInfo =
                  context.getPackageManager()
                      .getPackageInfo(
                          context.getPackageName(),
                          PackageFlags.all());
            } else {
              packageInfo =
                  context.getPackageManager()
                      .getPackageInfo(context.getPackageName(), 0);
            }
            String appVersionName = packageInfo.versionName;
            // A null versionName is sent as an empty string, so the map never holds null values.
            if (appVersionName == null) {
              appVersionName = "";
            }
            String androidVersion = Build.VERSION.RELEASE;
            Map<String, String> data =
                PairsToMap.mapOf(
                    new KeyValuePair[] {
                      new KeyValuePair("versionDeLaApp", appVersionName),
                      new KeyValuePair("versionDeAndroid", androidVersion)
                    });
            result.success(data);
          } else {
            result.notImplemented();
          }
          return;
        }
    }
  }

  @Override
  public void onSuccess(Object result) {
    switch (this.role) {
      // Role 24 passes the result to a consumer. Any other role, such as the 26 created in
      // analyze, passes it to the scan callback.
      case 24:
        {
          ((ValueConsumer) this.target).accept(result);
          return;
        }
      default:
        {
          ((ScanCallback) this.target).invoke(result);
          return;
        }
    }
  }

  @Override
  public void onSurfaceRequested(SurfaceRequest request) {
    TextureRegistry.SurfaceProducer surfaceProducer =
        (TextureRegistry.SurfaceProducer) this.target;
    // The callback is registered before the surface is fetched, so the producer can reach the
    // request during its lifetime.
    surfaceProducer.setCallback(new SurfaceRequestHolder(request));
    // Sizing the producer to the requested resolution makes the Flutter surface match the camera's
    // output.
    surfaceProducer.setSize(
        request.getResolution().getWidth(), request.getResolution().getHeight());

    Surface flutterSurface = surfaceProducer.getSurface();

    // Each request gets its own single-thread executor, on which the listener receives the surface
    // result.
    request.provideSurface(
        flutterSurface,
        Executors.newSingleThreadExecutor(),
        new SurfaceListener(1, flutterSurface));
  }

  @Override
  public Object transform(Object input) {
    switch (this.role) {
      case 0:
        {
          return AdapterCameraInfo.b((Range) this.target, (ZoomState) input);
        }
      // Role 7 converts a Long through the mapper, and the default role runs a one-argument
      // function whose result is cast to Void.
      case 7:
        {
          return ((LongMapper) this.target).map((Long) input);
        }
      default:
        {
          return (Void) ((Function1) this.target).invoke(input);
        }
    }
  }

  @Override
  public boolean setZoom(float zoom) {
    // Returns false only when the scanner has no camera binding. With a binding, the ratio is
    // passed on unchanged and the result is true, even if the camera control is null.
    ZoomController zoomController = (ZoomController) this.target;
    try {
      ScannerSession controller = zoomController.scanner;
      CameraBinding binding = controller.binding;
      if (binding == null) {
        throw new CameraUnavailableException();
      } else {
        CameraControl cameraControl = binding.camera.getCameraControl();
        if (cameraControl != null) {
          cameraControl.setZoomRatio(zoom);
        }
        return true;
      }
    } catch (CameraUnavailableException e) {
      return false;
    }
  }
}
