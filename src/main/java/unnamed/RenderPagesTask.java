/*
 * A Runnable that renders the PDF bytes at the given width, up to maxPages, on whatever thread
 * runs it. It then posts the page list to the main looper, where the result is answered.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Background body of "paginas": renders the pages and answers on the main thread. */
public final class RenderPagesTask implements Runnable {
    public final PdfChannelHandler handler;
    public final byte[] pdf;
    public final int width;
    public final int maxPages;
    public final MethodResult result;

    public RenderPagesTask(PdfChannelHandler handler, byte[] pdf, int width, int maxPages, MethodResult result) {
        this.handler = handler;
        this.pdf = pdf;
        this.width = width;
        this.maxPages = maxPages;
        this.result = result;
    }

    @Override
    public void run() {
        ArrayList pages;
        try {
            pages = this.handler.renderPdfPages(this.width, this.maxPages, this.pdf);
        } catch (Throwable e) {
            // A PDF that cannot be rendered is answered like a missing one: null.
            pages = null;
        }
        // reply is a separate variable because the lambda can only capture effectively final
        // locals, and pages is assigned twice.
        ArrayList reply = pages;
        // Posting to the main looper means the result is answered on the main thread, not on the
        // worker thread.
        new Handler(Looper.getMainLooper()).post(() -> this.result.success(reply));
    }
}
