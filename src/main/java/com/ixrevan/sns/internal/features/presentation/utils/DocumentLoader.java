/*
 * A suspending lookup that lists a folder on the background dispatcher and sorts the files by
 * pathname. It keeps only those whose names start with the document type's value plus an
 * underscore. Each kept file becomes a DocumentPart with a MIME type guessed from its name.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.core.common.AppDispatchers;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPart;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

/** Finds a document's parts among the files of a folder. */
public final class DocumentLoader {
    private DocumentLoader() {
    }

    /** Suspends for the files of folder named after document's type (IDENTITY_FRONT.jpg), by name. */
    public static Object load(Document document, File folder, Continuation continuation) {
        DocumentContinuation frame;
        if (continuation instanceof DocumentContinuation && (((DocumentContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DocumentContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DocumentContinuation(continuation);
        }
        // On resume this holds the listFiles result, and a failed listing is rethrown here.
        Object files = frame.result;
        ResultKt.throwOnFailure(files);
        switch (frame.label) {
            case 0:
                // The document is saved in the frame because the local is not kept across the
                // suspension. folder is not needed afterwards.
                frame.document = document;
                frame.label = 1;
                files = BuildersKt.withContext(AppDispatchers.background, (scope, c) -> folder.listFiles(), frame);
                if (files == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return files;
                }
                break;
            case 1:
                document = frame.document;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<DocumentPart> parts = new ArrayList<>();
        // listFiles returns null when folder is not a directory or cannot be read, which gives an
        // empty list.
        if (files != null) {
            Arrays.sort((File[]) files);
            for (File file : (File[]) files) {
                // Example: with a type value of IDENTITY, this keeps IDENTITY_BACK.png and
                // IDENTITY_FRONT.jpg, in that order, and drops SELFIE_1.jpg and IDENTITYX.jpg.
                if (file.getName().startsWith(document.getType().value + "_")) {
                    // guessContentTypeFromName can return null for an unknown extension, and that
                    // null goes into the part as is.
                    parts.add(new DocumentPart(file, URLConnection.guessContentTypeFromName(file.getName())));
                }
            }
        }
        return parts;
    }
}
