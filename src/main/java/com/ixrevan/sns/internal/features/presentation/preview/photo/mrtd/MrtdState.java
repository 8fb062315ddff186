package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * What the MRTD screen shows.
 */
public abstract class MrtdState {
}
