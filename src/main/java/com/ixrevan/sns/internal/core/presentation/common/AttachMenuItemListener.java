/*
 * Routes a click on one popup-menu item to the matching AttachSourceSelector handler: kind 0 goes
 * to the camera handler and any other value to the gallery handler. The action to run is captured
 * at construction.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.MenuItem;

import unnamed.Invokable;

public final class AttachMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    public final int kind;
    public final AttachSourceSelector selector;
    public final Invokable action;

    public AttachMenuItemListener(final AttachSourceSelector selector, final Invokable action, final int kind) {
        this.kind = kind;
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // Returning the handler's result, which is true in both shown handlers, tells the menu the
        // click was consumed.
        switch (this.kind) {
            case 0: {
                return AttachSourceSelector.onCameraItemClick(this.selector, this.action, menuItem);
            }
            default: {
                return AttachSourceSelector.onGalleryItemClick(this.selector, this.action, menuItem);
            }
        }
    }
}
