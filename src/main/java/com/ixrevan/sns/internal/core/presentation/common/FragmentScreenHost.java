/*
 * Adapts a BaseFragment to the ScreenHost contract by forwarding each member to the fragment, so
 * controllers can use one interface whether they sit on a fragment or on the activity. Most
 * getters delegate directly. withActivity instead subscribes to the fragment's
 * view-lifecycle-owner LiveData, so its callback follows the creation of the view.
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

import kotlin.jvm.functions.Function1;

import unnamed.UnitValue;

public final class FragmentScreenHost implements ScreenHost {
    public final BaseFragment fragment;

    public FragmentScreenHost(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Filters out a null owner, so the callback only sees a non-null one. It returns the Unit
     * value that the Kotlin function type expects.
     */
    public static final UnitValue invokeIfPresent(Function1 function1, LifecycleOwner ownerLike) {
        if (ownerLike != null) {
            function1.invoke(ownerLike);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final void withActivity(Function1 function1) {
        // Observed with the fragment itself as owner, so the subscription lasts for the fragment's
        // lifetime. The callback runs again, with the new view lifecycle owner, each time the view
        // is recreated, and it receives that owner rather than the activity.
        this.fragment.getViewLifecycleOwnerLiveData().observe(this.fragment, new FunctionObserverAdapter(owner -> invokeIfPresent(function1, (LifecycleOwner) owner)));
    }

    @Override
    public final ScreenViewModel getViewModel() {
        return this.fragment.getViewModel();
    }

    @Override
    public final BaseFragment getDialogHost() {
        return this.fragment;
    }

    @Override
    public final AnalyticsDelegate getAnalytics() {
        return this.fragment.getAnalyticsDelegate();
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // Throws IllegalStateException when called before onCreateView or after onDestroyView,
        // because no view lifecycle exists then.
        return this.fragment.getViewLifecycleOwner();
    }

    @Override
    public final View getRootView() {
        return this.fragment.getView();
    }

    @Override
    public final String getLogTag() {
        return this.fragment.getLogTag();
    }

    @Override
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }

    @Override
    public final Context getContext() {
        // requireContext and requireActivity throw IllegalStateException when the fragment is not
        // attached, rather than returning null.
        return this.fragment.requireContext();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.fragment.getLifecycle();
    }

    @Override
    public final FragmentManager getChildFragmentManager() {
        return this.fragment.getChildFragmentManager();
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return this.fragment.requireActivity();
    }

    @Override
    public final String getUniqueId() {
        return this.fragment.getUniqueId();
    }
}
