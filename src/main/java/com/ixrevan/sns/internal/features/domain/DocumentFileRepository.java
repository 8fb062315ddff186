/*
 * Maps each document type to the one file chosen for it, in the order the types were first saved.
 */
package com.ixrevan.sns.internal.features.domain;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The document files the applicant chose, by document type, until they are sent.
 */
public class DocumentFileRepository {
    public final Map<String, File> files = new LinkedHashMap<>();

    public void save(String docType, File file) {
        // Saving a type again replaces its file, and the type keeps its first position in the
        // order.
        files.put(docType, file);
    }
}
