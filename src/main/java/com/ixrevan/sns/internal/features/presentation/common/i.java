package com.ixrevan.sns.internal.features.presentation.common;

/**
 * A document item shown on several screens.
 */
public class i {
}
