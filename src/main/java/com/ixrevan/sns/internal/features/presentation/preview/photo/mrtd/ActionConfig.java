/*
 * An immutable triple of string keys, each set once in the constructor. Any of them may be null,
 * since nothing checks them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * The string keys of the help sheet's title, text and button.
 */
public final class ActionConfig {
    public final String titleKey;
    public final String textKey;
    public final String buttonKey;

    public ActionConfig(String titleKey, String textKey, String buttonKey) {
        this.titleKey = titleKey;
        this.textKey = textKey;
        this.buttonKey = buttonKey;
    }
}
