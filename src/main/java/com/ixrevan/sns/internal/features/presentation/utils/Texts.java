/*
 * Value object holding seven display strings: file and document labels, their optional variants,
 * uploading and processing status, and an optional suffix. Equality compares all seven fields in
 * turn, hashCode folds them together with multiplier 31 and treats null as 0, and toString lists
 * them by name.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import unnamed.ObjectUtils;
import unnamed.StringBuilderUtils;

public final class Texts {
    public final CharSequence addFileLabel;
    public final CharSequence addOptionalFileLabel;
    public final CharSequence documentLabel;
    public final CharSequence optionalDocumentLabel;
    public final CharSequence processing;
    public final CharSequence optionalSuffix;
    public final CharSequence uploading;

    /**
     * The parameter order differs from the field declaration order: uploading is fifth and
     * processing sixth, before optionalSuffix. Positional callers must follow this order.
     */
    public Texts(CharSequence addFileLabel, CharSequence addOptionalFileLabel, CharSequence documentLabel, CharSequence optionalDocumentLabel, CharSequence uploading, CharSequence processing, CharSequence optionalSuffix) {
        this.addFileLabel = addFileLabel;
        this.addOptionalFileLabel = addOptionalFileLabel;
        this.documentLabel = documentLabel;
        this.optionalDocumentLabel = optionalDocumentLabel;
        this.uploading = uploading;
        this.processing = processing;
        this.optionalSuffix = optionalSuffix;
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false. Each
     * CharSequence is compared by its own equality, so a String and another CharSequence type
     * holding the same characters need not count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Texts)) {
            return false;
        }
        Texts texts = (Texts) other;
        if (!ObjectUtils.areEqual(this.addFileLabel, texts.addFileLabel)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.addOptionalFileLabel, texts.addOptionalFileLabel)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.documentLabel, texts.documentLabel)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.optionalDocumentLabel, texts.optionalDocumentLabel)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.uploading, texts.uploading)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.processing, texts.processing)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.optionalSuffix, texts.optionalSuffix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash in equals order, ((a*31 + b)*31 + c)… + g, with null counting as 0 and
        // int overflow wrapping. If every field is null the hash is 0; if only optionalSuffix is
        // set, the hash is that field's own hash.
        CharSequence addFileLabel = this.addFileLabel;
        int result = (addFileLabel == null ? 0 : addFileLabel.hashCode()) * 31;
        CharSequence addOptionalFileLabel = this.addOptionalFileLabel;
        result = (result + (addOptionalFileLabel == null ? 0 : addOptionalFileLabel.hashCode())) * 31;
        CharSequence documentLabel = this.documentLabel;
        result = (result + (documentLabel == null ? 0 : documentLabel.hashCode())) * 31;
        CharSequence optionalDocumentLabel = this.optionalDocumentLabel;
        result = (result + (optionalDocumentLabel == null ? 0 : optionalDocumentLabel.hashCode())) * 31;
        CharSequence uploading = this.uploading;
        result = (result + (uploading == null ? 0 : uploading.hashCode())) * 31;
        CharSequence processing = this.processing;
        result = (result + (processing == null ? 0 : processing.hashCode())) * 31;
        CharSequence optionalSuffix = this.optionalSuffix;
        return result + (optionalSuffix != null ? optionalSuffix.hashCode() : 0);
    }

    @Override
    public final String toString() {
        CharSequence addFileLabel = this.addFileLabel;
        CharSequence addOptionalFileLabel = this.addOptionalFileLabel;
        CharSequence documentLabel = this.documentLabel;
        CharSequence optionalDocumentLabel = this.optionalDocumentLabel;
        CharSequence uploading = this.uploading;
        CharSequence processing = this.processing;
        CharSequence optionalSuffix = this.optionalSuffix;
        // Lists the fields in constructor order. A null optionalSuffix is written by the final
        // append as the text null.
        StringBuilder builder = StringBuilderUtils.newBuilder("Texts(addFileLabel=", addFileLabel, ", addOptionalFileLabel=", addOptionalFileLabel, ", documentLabel=");
        StringBuilderUtils.appendPairs(builder, documentLabel, ", optionalDocumentLabel=", optionalDocumentLabel, ", uploading=");
        StringBuilderUtils.appendPairs(builder, uploading, ", processing=", processing, ", optionalSuffix=");
        return builder.append((Object) optionalSuffix).append(")").toString();
    }
}
