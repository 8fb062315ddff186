/*
 * Builds what a document's screen shows. process drives the flow: DocumentLoader gives the parts,
 * then loadPhotoPair decodes each part to a bitmap keyed by its side and resolves the shown
 * fields, and callbacks.loadPhotoBitmaps receives both. Every suspend method is a label-driven
 * state machine with its own continuation class. That class stores the locals needed after a
 * suspension, so a resumed call re-enters at the saved label. Field values come from
 * documentFields, which loadDocumentFields fills from fieldsSource on first use and reuses for
 * every later key. failedParts is cleared and refilled on each processDocumentList run.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentFields;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPart;
import com.ixrevan.sns.internal.features.data.model.common.FieldKey;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * The photos of one document for its screen: the files of a folder named after the document's type and side
 * (IDENTITY_FRONT.jpg, IDENTITY_BACK.pdf) decoded to bitmaps, with the applicant's fields that the screen shows beside
 * them. fieldsSource, a suspend function of the SDK's applicant data, is asked once.
 */
public final class PhotoRepository {
    public final Document document;
    public final File folder;
    public final ImageDecoder decoder;
    public final ScreenCallbacks callbacks;
    /**
     * Invoked with a continuation. It may return COROUTINE_SUSPENDED and deliver the fields
     * through that continuation later.
     */
    public final Function1<Continuation<? super DocumentFields>, Object> fieldsSource;
    /** The fields the screen shows, by key, each with the text shown when the document has none. */
    public final List<Map<String, String>> shownFields;
    /**
     * Filled by loadDocumentFields and null until the first load. Later calls reuse it unless
     * force is set.
     */
    public DocumentFields documentFields;
    /** The parts the last processing could not decode. */
    public final List<DocumentPart> failedParts = new ArrayList<>();

    public PhotoRepository(Document document, File folder, ImageDecoder decoder, ScreenCallbacks callbacks,
                           Function1<Continuation<? super DocumentFields>, Object> fieldsSource, List<Map<String, String>> shownFields) {
        this.document = document;
        this.folder = folder;
        this.decoder = decoder;
        this.callbacks = callbacks;
        this.fieldsSource = fieldsSource;
        this.shownFields = shownFields;
    }

    /**
     * A suspend call returns this marker when it will resume later through the frame instead of
     * returning its value now.
     */
    private static boolean suspended(Object value) {
        return value == IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /**
     * Thrown when a frame's label is not one of the states the method knows.
     */
    private static IllegalStateException notStarted() {
        return new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }

    /** Loads the document's photos and fields into the screen, showing loading, then processing while it takes them. */
    public Object process(Continuation continuation) {
        ProcessingContinuation frame;
        if (continuation instanceof ProcessingContinuation && (((ProcessingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ProcessingContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ProcessingContinuation(this, continuation);
        }
        Object value = frame.result;
        switch (frame.label) {
            // The cases fall through on purpose. When a step returns without suspending, the next
            // case runs at once with its value. After a suspension, the call re-enters at the
            // saved label with that step's result in frame.result.
            case 0:
                ResultKt.throwOnFailure(value);
                callbacks.setLoading(true);
                frame.label = 1;
                // value becomes the list of parts that state 1 passes to loadPhotoPair.
                value = DocumentLoader.load(document, folder, frame);
                if (suspended(value)) {
                    return value;
                }
            case 1:
                ResultKt.throwOnFailure(value);
                frame.label = 2;
                // The type's value is the file-name prefix that processDocumentList strips to find
                // each side.
                value = loadPhotoPair(document.getType().value, (List) value, shownFields, frame);
                if (suspended(value)) {
                    return value;
                }
            case 2:
                ResultKt.throwOnFailure(value);
                // Loading ends and processing begins only after both the bitmaps and the fields
                // are ready.
                callbacks.setLoading(false);
                callbacks.setProcessing(true);
                frame.label = 3;
                // failedParts was filled by processDocumentList earlier in this same run, so the
                // screen receives exactly the parts that failed now.
                value = callbacks.loadPhotoBitmaps((BitmapsWithProperties) value, failedParts, frame);
                if (suspended(value)) {
                    return value;
                }
            case 3:
                ResultKt.throwOnFailure(value);
                callbacks.setProcessing(false);
                return Unit.INSTANCE;
            default:
                throw notStarted();
        }
    }

    /** The bitmaps of parts (see processDocumentList) with the merged fields (see mergeMaps). */
    public Object loadPhotoPair(String type, List parts, List fields, Continuation continuation) {
        PhotoPairContinuation frame;
        if (continuation instanceof PhotoPairContinuation && (((PhotoPairContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PhotoPairContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PhotoPairContinuation(this, continuation);
        }
        Object value = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                // fields is kept in the frame because a resumption after processDocumentList
                // suspends re-enters with only the frame.
                frame.secondValue = fields;
                frame.label = 1;
                value = processDocumentList(type, parts, frame);
                if (suspended(value)) {
                    return value;
                }
            case 1:
                ResultKt.throwOnFailure(value);
                // The photo map is kept across the next suspension for the final
                // BitmapsWithProperties.
                frame.firstValue = value;
                frame.label = 2;
                // Start index 0 merges every map in fields.
                value = mergeMaps((List) frame.secondValue, 0, frame);
                if (suspended(value)) {
                    return value;
                }
            case 2:
                ResultKt.throwOnFailure(value);
                return new BitmapsWithProperties((Map) frame.firstValue, (Map) value);
            default:
                throw notStarted();
        }
    }

    /**
     * Decodes parts one by one into a map by side (IDENTITY_FRONT.jpg is FRONT for type IDENTITY); the parts that do
     * not decode go to failedParts.
     */
    public Object processDocumentList(String type, List parts, Continuation continuation) {
        DocumentListContinuation frame;
        if (continuation instanceof DocumentListContinuation && (((DocumentListContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DocumentListContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DocumentListContinuation(this, continuation);
        }
        Object value = frame.result;
        ResultKt.throwOnFailure(value);
        switch (frame.label) {
            case 0:
                // Cleared first so the list reflects only this run.
                failedParts.clear();
                frame.firstList = parts;
                frame.secondList = new ArrayList();
                for (Object part : parts) {
                    String name = ((DocumentPart) part).file.getName();
                    int dot = name.lastIndexOf('.');
                    // The side is the text between the type prefix with its separator and the last
                    // dot. For type IDENTITY, IDENTITY_BACK.pdf gives substring(9, 13), which is
                    // BACK. A name without a dot keeps its whole tail. If the name is shorter than
                    // the prefix plus one, or its last dot lies before that point, substring
                    // throws.
                    frame.secondList.add(name.substring(type.length() + 1, dot < 0 ? name.length() : dot));
                }
                frame.thirdList = new ArrayList();
                break;
            case 1:
                // Resumption path: value is the bitmap, or null, that loadDocumentPart delivered
                // for frame.index.
                frame.thirdList.add(value);
                frame.index++;
                break;
            default:
                throw notStarted();
        }
        // The three lists line up by index: firstList holds the parts, secondList their sides and
        // thirdList their decoded results. After a resumption, the loop continues at frame.index.
        while (frame.index < frame.firstList.size()) {
            frame.label = 1;
            // Page 0, so a PDF contributes only its first page.
            value = loadDocumentPart((DocumentPart) frame.firstList.get(frame.index), 0, frame);
            if (suspended(value)) {
                return value;
            }
            frame.thirdList.add(value);
            frame.index++;
        }
        Map photos = new LinkedHashMap();
        for (int i = 0; i < frame.firstList.size(); i++) {
            if (frame.thirdList.get(i) != null) {
                // Two parts with the same side leave the later bitmap under that key. The key
                // keeps its first insertion position in the LinkedHashMap.
                photos.put(frame.secondList.get(i), frame.thirdList.get(i));
            } else {
                failedParts.add((DocumentPart) frame.firstList.get(i));
            }
        }
        return photos;
    }

    /** The bitmap of part's page (see ImageDecoder.decode), or null. */
    public Object loadDocumentPart(DocumentPart part, int page, Continuation continuation) {
        ItemContinuation frame;
        if (continuation instanceof ItemContinuation && (((ItemContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ItemContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ItemContinuation(this, continuation);
        }
        ResultKt.throwOnFailure(frame.result);
        switch (frame.label) {
            case 0:
                frame.label = 1;
                // Returns whatever decode returns: the bitmap at once, or COROUTINE_SUSPENDED with
                // the bitmap delivered to this frame later.
                return ImageDecoder.decode(decoder, part, page, frame);
            case 1:
                return frame.result;
            default:
                throw notStarted();
        }
    }

    /**
     * Merges maps from index start on, key by key (an earlier map wins a key), each value replaced by the document's
     * field of that key when it has one (see loadKeyValue).
     */
    public Object mergeMaps(List maps, int start, Continuation continuation) {
        MapMergeContinuation frame;
        if (continuation instanceof MapMergeContinuation && (((MapMergeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (MapMergeContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new MapMergeContinuation(this, continuation);
        }
        Object value = frame.result;
        ResultKt.throwOnFailure(value);
        switch (frame.label) {
            case 0:
                frame.secondMap = new LinkedHashMap();
                for (int i = start; i < maps.size(); i++) {
                    for (Object entry : ((Map) maps.get(i)).entrySet()) {
                        // putIfAbsent lets the earliest map keep a key. For example, maps [{A: x},
                        // {A: y, B: z}] merge to {A: x, B: z}.
                        frame.secondMap.putIfAbsent(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                    }
                }
                frame.firstMap = new LinkedHashMap();
                // The iterator lives in the frame, so the loop can continue from the next key
                // after loadKeyValue suspends.
                frame.iterator = frame.secondMap.keySet().iterator();
                break;
            case 1:
                // Stores the value delivered for the key that was pending when the method
                // suspended.
                frame.firstMap.put(frame.key, value);
                break;
            default:
                throw notStarted();
        }
        while (frame.iterator.hasNext()) {
            frame.key = (String) frame.iterator.next();
            frame.label = 1;
            // The merged value serves only as the fallback; loadKeyValue prefers the document's
            // own field.
            value = loadKeyValue(frame.key, (String) frame.secondMap.get(frame.key), frame);
            if (suspended(value)) {
                return value;
            }
            frame.firstMap.put(frame.key, value);
        }
        // The result is a new map, and the input maps are left unchanged.
        return frame.firstMap;
    }

    /** The document's field named key (see FieldKey), or value when it has none. */
    public Object loadKeyValue(String key, String value, Continuation continuation) {
        KeyValueContinuation frame;
        if (continuation instanceof KeyValueContinuation && (((KeyValueContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (KeyValueContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new KeyValueContinuation(this, continuation);
        }
        Object fields = frame.result;
        ResultKt.throwOnFailure(fields);
        switch (frame.label) {
            case 0:
                frame.key = key;
                frame.value = value;
                frame.label = 1;
                // force is false here, so once documentFields is set, later keys reuse it without
                // asking fieldsSource again.
                fields = loadDocumentFields(this, false, frame);
                if (suspended(fields)) {
                    return fields;
                }
                break;
            case 1:
                // key and value are restored from the frame, where they were saved before the
                // suspension.
                key = frame.key;
                value = (String) frame.value;
                break;
            default:
                throw notStarted();
        }
        FieldKey fieldKey = FieldKey.of(key);
        // A key FieldKey.of does not recognise, or a field with no value, falls back to value. For
        // example, an unknown key returns its shown-field text unchanged.
        String found = fieldKey != null ? DocumentFieldResolver.getFieldValue((DocumentFields) fields, fieldKey) : null;
        return found != null ? found : value;
    }

    /** The document's fields: those loaded before unless force, else fieldsSource's. */
    public static Object loadDocumentFields(PhotoRepository repository, boolean force, Continuation continuation) {
        DocumentLoadContinuation frame;
        if (continuation instanceof DocumentLoadContinuation && (((DocumentLoadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DocumentLoadContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DocumentLoadContinuation(repository, continuation);
        }
        Object fields = frame.result;
        ResultKt.throwOnFailure(fields);
        switch (frame.label) {
            case 0:
                // A cache hit returns without suspending or asking fieldsSource.
                if (!force && repository.documentFields != null) {
                    return repository.documentFields;
                }
                frame.repository = repository;
                frame.flag = force;
                frame.label = 1;
                fields = repository.fieldsSource.invoke(frame);
                if (suspended(fields)) {
                    return fields;
                }
                break;
            case 1:
                repository = frame.repository;
                break;
            default:
                throw notStarted();
        }
        // Caches the result even when force was set, replacing any earlier fields.
        repository.documentFields = (DocumentFields) fields;
        return fields;
    }
}
