package com.ixrevan.sns.core.presentation.base;

/**
 * A screen that takes documents from the camera or the gallery.
 */
public abstract class AttachmentFragment extends BaseFragment {
}
