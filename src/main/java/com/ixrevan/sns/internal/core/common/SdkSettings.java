/*
 * One process-wide holder; the icon handler starts as a plain SNSIconHandler, and setIconHandler
 * replaces it for every later getIconHandler call.
 */
package com.ixrevan.sns.internal.core.common;

import com.ixrevan.sns.core.data.listener.SNSIconHandler;

/**
 * What the host app sets up for the SDK.
 */
public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();

    private SNSIconHandler iconHandler = new SNSIconHandler();

    private SdkSettings() {
    }

    public SNSIconHandler getIconHandler() {
        return iconHandler;
    }

    public void setIconHandler(SNSIconHandler iconHandler) {
        this.iconHandler = iconHandler;
    }
}
