package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

/**
 * A state of the document camera screen.
 */
public class s2 {
}
