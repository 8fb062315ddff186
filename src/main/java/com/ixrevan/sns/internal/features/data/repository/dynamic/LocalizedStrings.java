/*
 * Looks texts up by resource name at run time rather than by generated id.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import android.content.Context;

/**
 * The SDK's texts in the user's language, by key.
 */
public class LocalizedStrings {
    private final Context context;

    public LocalizedStrings(Context context) {
        this.context = context;
    }

    /**
     * The text for key, or null when there is none.
     */
    public String getString(String key) {
        // getIdentifier answers 0 for an unknown name, which becomes null here rather than an
        // exception from getString.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
