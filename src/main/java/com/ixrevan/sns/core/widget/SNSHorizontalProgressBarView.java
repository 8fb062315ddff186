/*
 * A ProgressBar built with no default style attribute and the platform horizontal style, so XML
 * inflation draws it as a bar, not a spinner.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The SDK's horizontal progress bar.
 */
public class SNSHorizontalProgressBarView extends ProgressBar {
    public SNSHorizontalProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }
}
