/*
 * Keeps per-document capture state in a SavedStateHandle: the current identity side, the document
 * sideness and the list of uploaded side items. Values therefore last as long as that handle's
 * saved state does. Each value is a PreferenceProperty with a fixed key and default. Getters read
 * through the property, and setters write straight to the handle under the same key.
 * mergeUploadedDocs combines new uploads with the stored list and writes the result back.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.core.presentation.android.PropertyDelegates;
import com.ixrevan.sns.internal.core.presentation.screen.base.PreferenceProperty;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentSideItem;
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.SavedStateHandle;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.PropertyReference;

public final class SideStateHolder {
    /**
     * References for side, sideness and uploadedDocs, at indexes 0, 1 and 2 in that order; each
     * accessor picks the matching index.
     */
    public static final PropertyReference[] properties;
    public final Document document;
    public final PreferenceProperty sideStore;
    public final PreferenceProperty sidenessStore;
    public final PreferenceProperty uploadedDocsStore;

    static {
        properties = new PropertyReference[]{PropertyDelegates.propertyReference(SideStateHolder.class, "side", "getSide()Lcom/ixrevan/sns/internal/features/data/model/common/IdentitySide;", 0), PropertyDelegates.propertyReference(SideStateHolder.class, "sideness", "getSideness()Lcom/ixrevan/sns/internal/features/domain/documents/DocumentSideness;", 0), PropertyDelegates.propertyReference(SideStateHolder.class, "uploadedDocs", "getUploadedDocs()Ljava/util/List;", 0)};
    }

    public SideStateHolder(SavedStateHandle stateHandle, Document document) {
        this.document = document;
        // Defaults when the handle has no entry are the Front side, UNKNOWN sideness and an empty
        // upload list. The keys must stay stable, because saved values are found by them.
        this.sideStore = new PreferenceProperty(stateHandle, "KEY_IDENTITY_SIDE", IdentitySide.Front, false);
        this.sidenessStore = new PreferenceProperty(stateHandle, "KEY_DOCUMENT_SIDENESS", DocumentSideness.UNKNOWN, false);
        this.uploadedDocsStore = new PreferenceProperty(stateHandle, "KEY_UPLOADED_DOCS", EmptyList.INSTANCE, false);
    }

    public final List<DocumentSideItem> getUploadedDocs() {
        PreferenceProperty uploadedDocsStore = this.uploadedDocsStore;
        PropertyReference property = properties[2];
        return (List) uploadedDocsStore.getValue();
    }

    public final void setSide(IdentitySide identitySide) {
        PreferenceProperty sideStore = this.sideStore;
        PropertyReference property = properties[0];
        // Writes under the store's own key, so the next getSide reads the new value through that
        // same key.
        sideStore.handle.set(sideStore.key, identitySide);
    }

    public final void setUploadedDocs(List<DocumentSideItem> list) {
        PreferenceProperty uploadedDocsStore = this.uploadedDocsStore;
        PropertyReference property = properties[2];
        uploadedDocsStore.handle.set(uploadedDocsStore.key, list);
    }

    public final IdentitySide getSide() {
        PreferenceProperty sideStore = this.sideStore;
        PropertyReference property = properties[0];
        return (IdentitySide) sideStore.getValue();
    }

    /**
     * Appends newly uploaded items to the stored list and saves the result. For a document without
     * sideness, items simply accumulate. Otherwise, stored items whose side appears among the new
     * ones are dropped first, so each side keeps only its latest upload: stored [Front a, Back b]
     * plus new [Back c] gives [Front a, Back c]. Stored items with a null side are always kept.
     */
    public final void mergeUploadedDocs(ArrayList<DocumentSideItem> arrayList) {
        List<DocumentSideItem> uploadedDocs;
        if (arrayList.isEmpty()) {
            // An empty list changes nothing and skips the write to the handle.
            return;
        }
        if (this.document.getHasNoSideness()) {
            uploadedDocs = getUploadedDocs();
        } else {
            // Replace already uploaded docs whose side comes again in the new list
            ArrayList newSides = new ArrayList();
            Iterator<DocumentSideItem> it = arrayList.iterator();
            while (it.hasNext()) {
                IdentitySide identitySide = it.next().side;
                // New items without a side remove nothing from the stored list.
                if (identitySide != null) {
                    newSides.add(identitySide);
                }
            }
            List<DocumentSideItem> currentDocs = getUploadedDocs();
            ArrayList keptDocs = new ArrayList();
            for (Object obj : currentDocs) {
                IdentitySide docSide = ((DocumentSideItem) obj).side;
                if (docSide == null || !newSides.contains(docSide)) {
                    keptDocs.add(obj);
                }
            }
            uploadedDocs = keptDocs;
        }
        // The kept items come first and the new ones after, each part in its original order, and
        // the combined list replaces the stored one.
        setUploadedDocs(CollectionsKt.plus(uploadedDocs, arrayList));
    }
}
