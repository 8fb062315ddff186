/*
 * Holds the uploaded files as Attachment objects that carry only a server id; the list starts null
 * and is kept as given, so a caller's later changes to it show here too.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import java.util.List;

/**
 * A field of uploaded files.
 */
public class SNSApplicantDataFileFieldView extends SNSApplicantDataBaseFieldView {
    private List<Attachment> files;

    public List<Attachment> getFiles() {
        return files;
    }

    public void setFiles(List<Attachment> files) {
        this.files = files;
    }

    /**
     * An uploaded file, by its id on the server.
     */
    public static class Attachment {
        private final String id;

        public Attachment(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public SNSApplicantDataFileFieldView(Context context) {
        super(context);
    }
}
