/*
 * Shows a two-item popup menu that lets the user pick camera or gallery as the attachment source,
 * then runs the chosen callback after logging an analytics event. launchMenu starts a coroutine in
 * the host's lifecycle scope that hands a bound function to StringsObserver. That function, given
 * the localized strings, calls showSourceMenu, which passes the labels and both source callbacks
 * to showAttachMenu. showAttachMenu builds and themes the items and attaches
 * AttachMenuItemListener instances, which call back into onCameraItemClick or onGalleryItemClick.
 * The selector is bound to a fragment through a FragmentScreenHost, so the fragment's view must
 * exist when launchMenu runs.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.core.presentation.base.AttachmentFragment;
import com.ixrevan.sns.core.presentation.helper.ColorResolver;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.common.SdkSettings;
import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.Invokable;
import unnamed.UnitValue;

public final class AttachSourceSelector extends BaseLifecycleController {
    /**
     * Runs when the user picks the camera item. It reaches showAttachMenu as the last argument.
     */
    public final Invokable cameraSource;
    /**
     * Runs when the user picks the gallery item. It reaches showAttachMenu as the fourth argument.
     */
    public final Invokable gallerySource;
    public final String logTag = "AttachSourceSelector";

    public AttachSourceSelector(final AttachmentFragment fragment, final Invokable cameraSource, final Invokable gallerySource) {
        super(new FragmentScreenHost(fragment), null);
        this.cameraSource = cameraSource;
        this.gallerySource = gallerySource;
    }

    /**
     * Parameter order matters: s is the camera label, title is the gallery label, invokable is the
     * gallery action and invokable2 is the camera action. Swapping them wires an action to the
     * wrong label.
     */
    public final void showAttachMenu(final View view, final String s, final String title, final Invokable invokable, final Invokable invokable2) {
        final Context context = this.requireNavigator().requireContext();
        // The icon tint falls back to the sns_contentWeak colour resource when the theme gives no
        // CONTENT_WEAK colour.
        final Integer contentColor = ColorResolver.resolveColor(view, SNSColorElement.CONTENT_WEAK);
        int value;
        if (contentColor != null) {
            value = contentColor;
        }
        else {
            value = ContextCompat.getColor(context, R.color.sns_contentWeak);
        }
        // This tint is optional. When present, both labels are recoloured with it; when null, they
        // keep the menu's default text colour.
        final Integer alertTint = ColorResolver.resolveColor(view, SNSColorElement.ALERT_TINT);
        // Asks the parents to scroll the whole anchor view on screen immediately, so the popup
        // anchors to a visible view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        final PopupMenu popupMenu = new PopupMenu(context, view);
        final Menu menu = popupMenu.getMenu();
        // A PopupMenu normally hides item icons, so without forcing them the tinted source icons
        // would not show.
        popupMenu.setForceShowIcon(true);
        CharSequence s3;
        if (s != null) {
            if (alertTint != null) {
                final SpannableString spannableString = new SpannableString((CharSequence)s);
                // The span covers the full label, from index 0 to its length.
                spannableString.setSpan((Object)new ForegroundColorSpan((int)alertTint), 0, spannableString.length(), 33);
                s3 = spannableString;
            }
            else {
                s3 = s;
            }
        }
        else {
            s3 = null;
        }
        // Both items use group 0, id 0 and order 0. Their position therefore follows insertion
        // order (camera first), and the id cannot tell them apart, so routing relies on each
        // item's own listener.
        final MenuItem cameraItem = menu.add(0, 0, 0, s3);
        final Drawable onResolveIcon = SdkSettings.INSTANCE.getIconHandler().onResolveIcon(context, SNSIconHandler.SNSCommonIcons.ICON_CAMERA.getImageName());
        Drawable tintList;
        // The icon handler may resolve no drawable, in which case the item is shown without an
        // icon.
        if (onResolveIcon != null) {
            onResolveIcon.setTintList(ColorStateList.valueOf(value));
            tintList = onResolveIcon;
        }
        else {
            tintList = null;
        }
        cameraItem.setIcon(tintList);
        cameraItem.setOnMenuItemClickListener(new AttachMenuItemListener(this, invokable2, 0));
        CharSequence s4;
        if (title != null) {
            if (alertTint != null) {
                final SpannableString spannableString2 = new SpannableString((CharSequence)title);
                spannableString2.setSpan((Object)new ForegroundColorSpan((int)alertTint), 0, spannableString2.length(), 33);
                s4 = spannableString2;
            }
            else {
                s4 = title;
            }
        }
        else {
            s4 = null;
        }
        final MenuItem galleryItem = menu.add(0, 0, 0, s4);
        final Drawable onResolveIcon2 = SdkSettings.INSTANCE.getIconHandler().onResolveIcon(context, SNSIconHandler.SNSCommonIcons.GALLERY_SMALL.getImageName());
        Drawable tintList2;
        if (onResolveIcon2 != null) {
            onResolveIcon2.setTintList(ColorStateList.valueOf(value));
            tintList2 = onResolveIcon2;
        }
        else {
            tintList2 = null;
        }
        galleryItem.setIcon(tintList2);
        galleryItem.setOnMenuItemClickListener(new AttachMenuItemListener(this, invokable, 1));
        popupMenu.show();
    }

    /**
     * Logs the camera-source control before running the action, and returns true to consume the
     * click.
     */
    public static final boolean onCameraItemClick(final AttachSourceSelector attachSourceSelector, final Invokable invokable, final MenuItem menuItem) {
        AnalyticsDelegate.trackControl(attachSourceSelector.host.getAnalytics(), Control.DocumentSourceCamera, null, 6);
        invokable.invoke();
        return true;
    }

    public static final boolean onGalleryItemClick(final AttachSourceSelector attachSourceSelector, final Invokable invokable, final MenuItem menuItem) {
        AnalyticsDelegate.trackControl(attachSourceSelector.host.getAnalytics(), Control.DocumentSourceGallery, null, 6);
        invokable.invoke();
        return true;
    }

    /**
     * Callback for launchMenu: reads the camera and gallery labels by key and shows the menu. It
     * returns the Unit value that the Kotlin function type expects.
     */
    public static final UnitValue showSourceMenu(final AttachSourceSelector attachSourceSelector, final View view, final LocalizedStrings strings) {
        attachSourceSelector.showAttachMenu(view, strings.getString("sns_prompt_documentSource_action_camera"), strings.getString("sns_prompt_documentSource_action_gallery"), attachSourceSelector.gallerySource, attachSourceSelector.cameraSource);
        return UnitValue.INSTANCE;
    }

    public final void launchMenu(final View view) {
        // The lambda fixes the anchor view, so strings delivered later are always shown against
        // the view passed here.
        final Function1 boundFunction = strings -> showSourceMenu(this, view, (LocalizedStrings) strings);
        // The coroutine runs in the host's lifecycle scope, which for a fragment host is the view
        // lifecycle. It is therefore cancelled when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StringsObserver(this, boundFunction));
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }
}
