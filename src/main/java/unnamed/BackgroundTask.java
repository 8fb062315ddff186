/*
 * A Runnable with two modes picked by tag. Tag 2 saves a PDF through PdfChannelHandler and posts
 * the outcome to the main thread. Every other tag calls the Invokable and reports only failures,
 * so a successful invoke sends nothing through result. The two constructors fill separate fields
 * and leave the other group null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs channel work off the main thread; tag picks the owner. 5 (UpdateInstaller) and 6
 * (BiometricHuellaPlugin) answer a failure with its own code, or "fallo" with the prefix and the
 * exception's simple name.
 */
public final class BackgroundTask implements Runnable {
    public final int tag;
    public final Invokable work;
    public final MainThreadResult result;
    public final String prefix;
    /** Tag 2 (PdfChannelHandler guardarPdf): saves the PDF and answers the Boolean on the main thread. */
    public PdfChannelHandler handler;
    public byte[] pdf;
    public String fileName;
    public MethodResult reply;

    public BackgroundTask(Invokable work, MainThreadResult result, String prefix, int tag) {
        this.tag = tag;
        this.work = work;
        this.result = result;
        this.prefix = prefix;
    }

    public BackgroundTask(PdfChannelHandler handler, byte[] pdf, String fileName, MethodResult reply, int tag) {
        // Leaves work, result and prefix null; run reads them only when tag is not 2.
        this(null, null, null, tag);
        this.handler = handler;
        this.pdf = pdf;
        this.fileName = fileName;
        this.reply = reply;
    }

    @Override
    public final void run() {
        if (tag == 2) {
            boolean saved = handler.savePdfToDownloads(fileName, pdf);
            // The save ran on this worker thread, so the reply is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> reply.success(saved));
            return;
        }
        try {
            work.invoke();
        } catch (Throwable t) {
            // invoke() rethrows checked exceptions undeclared, so they are told apart here.
            if (t instanceof HuellaException) {
                result.error(((HuellaException) t).code, t.getMessage());
            } else if (t instanceof InstallException) {
                result.error(((InstallException) t).code, t.getMessage());
            } else {
                // For example, with prefix "x: " an IOException answers code "fallo" with message
                // "x: IOException".
                result.error("fallo", prefix + t.getClass().getSimpleName());
            }
        }
    }
}
