package com.ixrevan.sns.internal.core.common;

/**
 * The SDK's activity, as the screens it shows know it.
 */
public interface AppListener {
}
