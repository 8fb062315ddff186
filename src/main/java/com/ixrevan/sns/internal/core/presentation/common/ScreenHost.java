/*
 * Gives a controller tree what it takes from its host, whether a fragment or the activity: the
 * view model, analytics, lifecycle, root view, arguments, context and fragment managers.
 * withActivity hands each created view's owner to a callback instead of returning one, so the
 * caller runs once per view. Code that needs a fragment must check getDialogHost for null first.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What hosts a tree of controllers: a fragment or the SDK activity.
 */
public interface ScreenHost {
    /**
     * Calls the function with the owner of each view the host creates.
     */
    void withActivity(Function1<? super LifecycleOwner, Unit> function1);

    ScreenViewModel getViewModel();

    /**
     * The fragment that navigates and shows dialogs, or null for an activity host.
     */
    BaseFragment getDialogHost();

    AnalyticsDelegate getAnalytics();

    LifecycleOwner getLifecycleOwner();

    View getRootView();

    String getLogTag();

    Bundle getArguments();

    Context getContext();

    Lifecycle getLifecycle();

    FragmentManager getChildFragmentManager();

    FragmentActivity getHostActivity();

    String getUniqueId();
}
