/*
 * Turns one document part into a bitmap on the decoder's context. decode switches there with
 * withContext and runs decodeNow. decodeNow picks renderPage for a PDF and BitmapFactory for any
 * other file. Any IOException or RuntimeException ends in a null result after a logging coroutine
 * is launched. decode keeps its label and result in a SideContinuation frame, so a resumed call
 * with label 1 returns what withContext produced.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPart;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Decodes document parts to bitmaps on its coroutine context: an image with BitmapFactory, a PDF's page with
 * PdfRenderer. A part it cannot decode is logged (ImageDecodeLogger, PdfDecodeLogger) and gives null.
 */
public final class ImageDecoder {
    public final CoroutineContext context;

    public ImageDecoder(CoroutineContext context) {
        this.context = context;
    }

    /** Suspends for the bitmap of part (of its page for a PDF, the first when page is null), or null. */
    public static Object decode(ImageDecoder decoder, DocumentPart part, Integer page, Continuation continuation) {
        SideContinuation frame;
        // A set sign bit on label marks a resumption through this function's own frame. A fresh
        // call, or a frame of another function, gets a new SideContinuation wrapping the caller's
        // continuation.
        if (continuation instanceof SideContinuation && (((SideContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SideContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SideContinuation(decoder, continuation);
        }
        ResultKt.throwOnFailure(frame.result);
        switch (frame.label) {
            case 0:
                frame.label = 1;
                return BuildersKt.withContext(decoder.context,
                        (scope, c) -> decodeNow(scope, part, page == null ? 0 : page), frame);
            case 1:
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private static Bitmap decodeNow(CoroutineScope scope, DocumentPart part, int page) {
        try {
            Bitmap bitmap = part.isPdf() ? renderPage(part, page) : BitmapFactory.decodeFile(part.file.getPath());
            // BitmapFactory.decodeFile gives null for a file it cannot read as an image. Throwing
            // here sends that case down the same logging path as a real failure.
            if (bitmap == null) {
                throw new IOException("Not an image: " + part.file.getName());
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            // The logger is launched in the withContext scope, so withContext completes only after
            // this child coroutine finishes.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    part.isPdf() ? new PdfDecodeLogger(e, null) : new ImageDecodeLogger(e, null));
            return null;
        }
    }

    private static Bitmap renderPage(DocumentPart part, int index) throws IOException {
        // try-with-resources closes page, renderer and descriptor in reverse order, even when
        // openPage or render throws. openPage throws an IllegalArgumentException for an index
        // outside the page count, and decodeNow catches it as a RuntimeException.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(part.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor);
             PdfRenderer.Page page = renderer.openPage(index)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            // A new ARGB_8888 bitmap starts transparent. The white fill keeps areas the page
            // leaves blank from showing through.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }
}
