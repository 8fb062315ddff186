/*
 * A pair of drawable resource ids. MrtdResultHandler picks successIcon for ResultState and
 * errorIcon for ErrorState.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * The drawables of the result icon, after a read and after an error.
 */
public final class ResultConfig {
    public final int successIcon;
    public final int errorIcon;

    public ResultConfig(int successIcon, int errorIcon) {
        this.successIcon = successIcon;
        this.errorIcon = errorIcon;
    }
}
