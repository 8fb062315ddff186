package com.ixrevan.sns.internal.features.data.model.common;

/**
 * The app's settings that the server sends.
 */
public class AppConfig {
}
