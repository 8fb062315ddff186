/*
 * The names track prints when a tap on that control is reported.
 */
package com.ixrevan.sns.internal.core.analytics;

/**
 * The controls whose taps the SDK reports.
 */
public enum Control {
    DocumentSourceCamera,
    DocumentSourceGallery,
    SkipButton,
    CancelButton,
    RetryButton
}
