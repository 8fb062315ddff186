/*
 * Fragment activity that also acts as the app listener. It opens navigation actions by starting
 * each action's intent.
 */
package com.ixrevan.sns.internal.features.presentation.main;

import androidx.fragment.app.FragmentActivity;

import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.features.data.model.common.NavigationAction;

/**
 * The SDK's activity: its screens are fragments shown in its content view.
 */
public class SNSAppActivity extends FragmentActivity implements AppListener {
    /**
     * Opens what a screen's action points to.
     */
    public void handleNavigationAction(NavigationAction action) {
        // The intent is started as given; if no activity matches it, startActivity throws
        // ActivityNotFoundException.
        startActivity(action.intent);
    }
}
