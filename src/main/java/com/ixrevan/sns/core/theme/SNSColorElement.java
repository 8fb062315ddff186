/*
 * Each constant holds a theme attribute name, which ColorResolver looks up in the app's package to
 * get the color.
 */
package com.ixrevan.sns.core.theme;

/**
 * The colors of the SDK's theme, each named by a theme attribute.
 */
public enum SNSColorElement {
    CONTENT_WEAK("sns_color_contentWeak"),
    ALERT_TINT("sns_color_alertTint");

    public final String attribute;

    SNSColorElement(String attribute) {
        this.attribute = attribute;
    }
}
