/*
 * Adapts the SDK's main activity to the ScreenHost contract, so controllers written against
 * ScreenHost can run directly on an activity instead of a fragment. Context, lifecycle, lifecycle
 * owner, fragment manager and host activity all come from the activity itself. The view model and
 * analytics come from the two providers supplied at construction. Fragment-only concepts get fixed
 * answers: no dialog host, no arguments, and a constant unique id and log tag.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ixrevan.sns.core.presentation.base.BaseFragment;
import com.ixrevan.sns.core.presentation.base.ScreenViewModel;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import kotlin.jvm.functions.Function1;

import unnamed.Invokable;

public final class ActivityScreenHost implements ScreenHost {
    /**
     * Neither provider result is cached. getAnalytics and getViewModel invoke their provider on
     * every call, so each lookup reflects what the provider returns at that moment.
     */
    public final Invokable analyticsProvider;
    public final SNSAppActivity activity;
    public final Invokable viewModelProvider;

    public ActivityScreenHost(SNSAppActivity activity, Invokable viewModelProvider, Invokable analyticsProvider) {
        this.activity = activity;
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void withActivity(Function1 function1) {
        // Runs the callback at once and synchronously, with the activity itself. Unlike
        // FragmentScreenHost, there is no waiting for a view lifecycle.
        function1.invoke(this.activity);
    }

    @Override
    public final ScreenViewModel getViewModel() {
        return (ScreenViewModel) this.viewModelProvider.invoke();
    }

    @Override
    public final BaseFragment getDialogHost() {
        // Null means there is no fragment to host dialogs, so callers must handle a null dialog
        // host.
        return null;
    }

    @Override
    public final AnalyticsDelegate getAnalytics() {
        return (AnalyticsDelegate) this.analyticsProvider.invoke();
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this.activity;
    }

    @Override
    public final View getRootView() {
        // Looks up a fixed view id in the activity's hierarchy. findViewById yields null when no
        // view carries that id, for example before the content view is set.
        return this.activity.findViewById(16908290);
    }

    @Override
    public final String getLogTag() {
        return "SNSAppActivity";
    }

    @Override
    public final Bundle getArguments() {
        return null;
    }

    @Override
    public final Context getContext() {
        return this.activity;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.activity.getLifecycle();
    }

    @Override
    public final FragmentManager getChildFragmentManager() {
        return this.activity.getSupportFragmentManager();
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return this.activity;
    }

    @Override
    public final String getUniqueId() {
        // The id is constant, so every ActivityScreenHost reports the same value and keys built
        // from it cannot tell two activity hosts apart.
        return "activity";
    }
}
