package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.provider.MediaStore;

import com.norvatec.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class PdfChannelHandler implements PluginMethodHandler {
    /** Selects which channel this handler serves. */
    public final int mode;
    public final Activity activity;
    /**
     * Created in the constructor, which also registers the handler for it.
     */
    public final ChannelWrapper channel;

    /**
     * Every branch assigns both final fields and then returns. Modes other than 1, 2 and 3,
     * including 0, fall to the default branch.
     */
    public PdfChannelHandler(MainActivity activity, Messenger messenger, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.activity = activity;
                this.channel = new ChannelWrapper(messenger, "com.norvatec.app/notificaciones");
                // Mode 1 sends calls through a PluginCallbackAdapter instead of onMethodCall.
                this.channel.setMethodCallHandler(new PluginCallbackAdapter(3, this));
                return;
            case 2:
                this.activity = activity;
                this.channel = new ChannelWrapper(messenger, "com.norvatec.app/salida");
                // Registering this makes incoming calls reach onMethodCall, which branches on the
                // stored mode.
                this.channel.setMethodCallHandler(this);
                return;
            case 3:
                this.activity = activity;
                this.channel = new ChannelWrapper(messenger, "com.norvatec.app/comprobante");
                this.channel.setMethodCallHandler(this);
                // Remove leftover temporary files from the cache
                try {
                    // listFiles returns null when the directory can't be read, which the check
                    // below handles. Any Throwable during cleanup is swallowed, so a failed delete
                    // never stops the handler from being built.
                    File[] files = activity.getCacheDir().listFiles(new CachedPdfFilter());
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return;
            default:
                this.activity = activity;
                this.channel = new ChannelWrapper(messenger, "com.norvatec.app/autenticacion");
                this.channel.setMethodCallHandler(this);
                return;
        }
    }

    /**
     * Returns true only after all bytes are written and, on API 29 and later, the MediaStore entry
     * is published. Every failure path, including a null insert Uri, ends in false and not in an
     * exception.
     */
    public boolean savePdfToDownloads(String name, byte[] bytes) {
        Context context = this.activity;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_display_name", name);
            values.put("mime_type", "application/pdf");
            values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            // The entry starts pending, which keeps it hidden from other apps until it is cleared
            // below after the write.
            values.put("is_pending", 1);
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream stream = resolver.openOutputStream(uri);
                    if (stream == null) {
                        throw new IllegalStateException("sin salida");
                    }
                    try {
                        stream.write(bytes);
                    } catch (Throwable e) {
                        // Hands the stream and the failure to CloseUtils.closeFinally, then
                        // rethrows so the outer handler deletes the half-written entry.
                        CloseUtils.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                    ContentValues published = new ContentValues();
                    published.put("is_pending", 0);
                    // update returns the number of rows changed. Zero means the entry is still
                    // pending, so the throw routes it to deletion.
                    if (resolver.update(uri, published, null, null) < 1) {
                        throw new IllegalStateException("sigue pendiente");
                    }
                    return true;
                } catch (Throwable e) {
                    // Drop the incomplete entry
                    try {
                        resolver.delete(uri, null, null);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } else {
            // Before API 29 the file goes straight into the public Downloads directory, which is
            // created if it is missing.
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (directory.exists() || directory.mkdirs()) {
                // baseName is used only for the numbered retries; the first attempt uses name
                // unchanged.
                String baseName = name.substring(0, StringHelpers.lastIndexOf(name, '.', 0, 6));
                File file = new File(directory, name);
                // Pick a free name like "name (1).pdf"
                int counter = 1;
                // Example: if "x.pdf" and "x (1).pdf" exist, the loop tries "x (1).pdf" and then
                // "x (2).pdf", and it stops there with counter at 3.
                while (file.exists()) {
                    file = new File(directory, baseName + " (" + counter + ").pdf");
                    counter++;
                }
                try {
                    // On a write failure the partial file is removed, and false is returned
                    // without a scan.
                    FileUtils.writeBytes(file, bytes);
                } catch (Throwable e) {
                    file.delete();
                    return false;
                }
                // Scanning registers the new file with the media provider so other apps can see
                // it. No completion callback is passed.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                        new String[]{"application/pdf"}, null);
                return true;
            }
        }
        return false;
    }

    /**
     * PdfRenderer needs a seekable descriptor, so the bytes are first written to a temp file in
     * the cache directory. It renders pages from index 0 up to min(pageCount, maxPages) as PNG
     * byte arrays in page order. Each page, the renderer and the descriptor are closed on both
     * success and failure paths, and the temp file is deleted on every exit.
     */
    public ArrayList renderPdfPages(int width, int maxPages, byte[] pdf) throws IOException {
        File file = File.createTempFile("comprobante", ".pdf", this.activity.getCacheDir());
        ParcelFileDescriptor descriptor;
        try {
            FileUtils.writeBytes(file, pdf);
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Throwable e) {
            // If the write or open fails, the temp file is removed before the exception
            // propagates.
            file.delete();
            throw e;
        }
        ArrayList<byte[]> list;
        try {
            try {
                PdfRenderer renderer = new PdfRenderer(descriptor);
                try {
                    IntSpan pages = RangeUtils.until(0, Math.min(renderer.getPageCount(), maxPages));
                    list = new ArrayList<>(CollectionUtils.sizeOrDefault(pages, 10));
                    Iterator iterator = pages.iterator();
                    // Walks the span through IntSpanIterator's hasMore flag and nextInt.
                    while (((IntSpanIterator) iterator).hasMore) {
                        PdfRenderer.Page page = renderer.openPage(((IntSpanIterator) iterator).nextInt());
                        byte[] png;
                        try {
                            int height = page.getHeight();
                            // Page sizes are raised to at least 1 so the ratio below never divides
                            // by zero.
                            if (height < 1) {
                                height = 1;
                            }
                            int pageWidth = page.getWidth();
                            if (pageWidth < 1) {
                                pageWidth = 1;
                            }
                            // Example: a 612x792 page gives a ratio of about 1.294.
                            float ratio = (float) height / pageWidth;
                            // Keep the bitmap within 6400 px on each side
                            int bitmapWidth;
                            // Example: with width 1600 and ratio 10, 16000 exceeds 6400, so
                            // bitmapWidth becomes 640 and the height becomes 6400. With ratio
                            // 1.294 the height is about 2070, so width stays 1600.
                            if (width * ratio > 6400.0F) {
                                bitmapWidth = (int) (6400.0F / ratio);
                                if (bitmapWidth < 1) {
                                    bitmapWidth = 1;
                                }
                            } else {
                                bitmapWidth = width;
                            }
                            // The height is also clamped to the range 1 to 6400, which covers
                            // rounding and very small ratios.
                            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth,
                                    RangeUtils.coerceIn((int) (bitmapWidth * ratio), 1, 6400),
                                    Bitmap.Config.ARGB_8888);
                            // -1 is opaque white in ARGB, so areas the page leaves undrawn come
                            // out white and not transparent in the PNG.
                            bitmap.eraseColor(-1);
                            // Null clip and transform scale the whole page to the bitmap; mode 1
                            // is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY.
                            page.render(bitmap, null, null, 1);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            // Frees the pixel memory as soon as the PNG is encoded, since a bitmap
                            // can be up to 6400 pixels on a side.
                            bitmap.recycle();
                            png = stream.toByteArray();
                        } catch (Throwable e) {
                            page.close();
                            throw e;
                        }
                        page.close();
                        list.add(png);
                    }
                } catch (Throwable e) {
                    renderer.close();
                    throw e;
                }
                renderer.close();
            } catch (Throwable e) {
                CloseUtils.closeFinally(descriptor, e);
                throw e;
            }
            // Closes the descriptor on the success path, once the renderer is already closed.
            CloseUtils.closeFinally(descriptor, null);
        } catch (Throwable e) {
            file.delete();
            throw e;
        }
        file.delete();
        return list;
    }

    @Override
    public void onMethodCall(CallInfo call, MethodResult result) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                String method = call.method;
                if (ObjectUtils.areEqual(method, "abrir")) {
                    // Only otpauth://totp links are handed to another app
                    Uri uri = null;
                    String link = (String) call.argument("enlace");
                    // A null or empty link leaves uri null, so the answer is "rechazado".
                    if (link != null && link.length() != 0) {
                        Uri parsed = Uri.parse(link);
                        if (ObjectUtils.areEqual(parsed.getScheme(), "otpauth") && ObjectUtils.areEqual(parsed.getHost(), "totp")) {
                            uri = parsed;
                        }
                    }
                    String outcome;
                    if (uri == null) {
                        outcome = "rechazado";
                    } else {
                        // The BROWSABLE category limits the match to activities that declare they
                        // can be opened from links.
                        Intent intent = new Intent("android.intent.action.VIEW", uri)
                                .addCategory("android.intent.category.BROWSABLE");
                        // If no activity resolves, the answer is "sin_app" and no start is
                        // attempted.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            try {
                                activity.startActivity(intent);
                                outcome = "abierta";
                            } catch (ActivityNotFoundException | SecurityException e) {
                                outcome = "sin_app";
                            }
                        } else {
                            outcome = "sin_app";
                        }
                    }
                    result.success(outcome);
                } else if (ObjectUtils.areEqual(method, "copiarSensible")) {
                    boolean copied = false;
                    // A missing text skips the clipboard entirely and answers false.
                    String text = (String) call.argument("texto");
                    if (text != null) {
                        ClipboardManager manager = null;
                        Object systemService = activity.getSystemService("clipboard");
                        // The instanceof check also covers a null service.
                        if (systemService instanceof ClipboardManager) {
                            manager = (ClipboardManager) systemService;
                        }
                        if (manager != null) {
                            ClipData data = ClipData.newPlainText("", text);
                            ClipDescription description = data.getDescription();
                            // Mark the clip as sensitive so it is hidden in clipboard previews
                            PersistableBundle bundle = new PersistableBundle();
                            if (Build.VERSION.SDK_INT >= 33) {
                                bundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                            } else {
                                bundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                            }
                            // The extras are attached before setPrimaryClip so they are stored
                            // with the clip.
                            description.setExtras(bundle);
                            try {
                                manager.setPrimaryClip(data);
                                copied = true;
                            } catch (SecurityException | IllegalStateException ignored) {
                            }
                        }
                    }
                    result.success(copied);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 2:
                if (ObjectUtils.areEqual(call.method, "alFondo")) {
                    // With true the task moves back even when this activity is not its root. The
                    // boolean answer reports whether it moved.
                    result.success(activity.moveTaskToBack(true));
                } else {
                    result.notImplemented();
                }
                return;
            default: {
                String method = call.method;
                if (ObjectUtils.areEqual(method, "paginas")) {
                    byte[] pdf = (byte[]) call.argument("pdf");
                    Integer requestedWidth = (Integer) call.argument("ancho");
                    // Default 1080, clamped to the range 300 to 1600. Example: 2000 becomes 1600
                    // and 100 becomes 300.
                    int width = RangeUtils.coerceIn(requestedWidth != null ? requestedWidth.intValue() : 1080, 300, 1600);
                    Integer requestedPages = (Integer) call.argument("tope");
                    // Default 10, clamped to the range 1 to 10, so a request of 0 still renders
                    // one page.
                    int maxPages = RangeUtils.coerceIn(requestedPages != null ? requestedPages.intValue() : 10, 1, 10);
                    // Missing or empty bytes answer null at once, without starting a thread.
                    if (pdf != null && pdf.length != 0) {
                        // Rendering runs off the calling thread; the task receives the result and
                        // replies itself.
                        new Thread(new RenderPagesTask(this, pdf, width, maxPages, result)).start();
                    } else {
                        result.success(null);
                    }
                } else if (ObjectUtils.areEqual(method, "guardarPdf")) {
                    byte[] pdf = (byte[]) call.argument("pdf");
                    String name = (String) call.argument("nombre");
                    // A null name is treated as empty, which ends up as "comprobante.pdf".
                    String source = name == null ? "" : name;
                    // Removes backslash, slash, colon, asterisk, question mark, double quote,
                    // angle brackets, pipe and control characters.
                    Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
                    String cleaned = pattern.matcher(source).replaceAll("");
                    String trimmed = StringHelpers.trim(cleaned).toString();
                    // Drop leading dots
                    CharSequence stripped = "";
                    // If the text is empty or all dots, stripped stays empty.
                    for (int i = 0; i < trimmed.length(); i++) {
                        if (trimmed.charAt(i) != '.') {
                            stripped = trimmed.subSequence(i, trimmed.length());
                            break;
                        }
                    }
                    // Caps the name at 100 characters before any extension is removed.
                    String shortened = StringHelpers.take(100, stripped.toString());
                    // Example: "../recibo.pdf" becomes "..recibo.pdf", then "recibo.pdf", then
                    // "recibo", and finally "recibo.pdf", so the extension is never doubled.
                    if (StringChecks.endsWith(shortened, true, ".pdf")) {
                        // The cut length is kept from going below 0.
                        int length = shortened.length() - 4;
                        shortened = StringHelpers.take(length < 0 ? 0 : length, shortened);
                    }
                    String baseName = StringHelpers.trim(shortened).toString();
                    String fileName = (baseName.length() == 0 ? "comprobante" : baseName).concat(".pdf");
                    if (pdf != null && pdf.length != 0) {
                        // Saving runs on a new thread; BackgroundTask gets the bytes, the final
                        // name, the result and the code 2.
                        new Thread(new BackgroundTask(this, pdf, fileName, result, 2)).start();
                        return;
                    }
                    // Missing or empty bytes answer false without starting a thread.
                    result.success(Boolean.FALSE);
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
