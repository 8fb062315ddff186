/*
 * Click listener written as a function from View to Unit, holding an id and two untyped values.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.view.View
import com.ixrevan.sns.internal.features.data.model.common.NavigationAction
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdLayoutHandler

/** A click that hands its two values to a screen's handler; [id] 1 is the MRTD error action. */
internal class ClickAction(@JvmField val id: Int, @JvmField val a: Any, @JvmField val b: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        // a must be an MrtdLayoutHandler and b a NavigationAction, or the casts throw
        // ClassCastException on click.
        MrtdLayoutHandler.onErrorActionClicked(a as MrtdLayoutHandler, b as NavigationAction, view)
    }
}
