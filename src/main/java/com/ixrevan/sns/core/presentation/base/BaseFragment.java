/*
 * Base of the SDK's screens: each gets a random id, its own analytics delegate and an empty
 * arguments bundle at construction. forResult stores a request key in those arguments;
 * finishWithResult later reads it, posts the result on the activity's fragment manager under it
 * and pops the parent's back stack, so forResult has to be called before the screen is shown.
 */
package com.ixrevan.sns.core.presentation.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.common.AppListener;

import java.util.UUID;

/**
 * The base of the SDK's screens: each has a view model, reports to analytics, and opens the next
 * screen in its own place.
 */
public abstract class BaseFragment extends Fragment {
    private final String uniqueId = UUID.randomUUID().toString();
    private final AnalyticsDelegate analyticsDelegate = new AnalyticsDelegate();

    public BaseFragment() {
        // Setting arguments here means requireArguments does not throw, which forResult,
        // getIdDocSetType and finishWithResult rely on.
        setArguments(new Bundle());
    }

    /**
     * The screen's view model; by default a plain one of this fragment.
     */
    public ScreenViewModel getViewModel() {
        // ViewModelProvider keeps one instance per fragment, so each call returns the same view
        // model while the fragment lives.
        return new ViewModelProvider(this).get(ScreenViewModel.class);
    }

    public AnalyticsDelegate getAnalyticsDelegate() {
        return analyticsDelegate;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * The screen's name in analytics.
     */
    public String getScreen() {
        return getLogTag();
    }

    public String getIdDocSetType() {
        return requireArguments().getString("doc_set_type");
    }

    public AppListener getAppListener() {
        return getActivity() instanceof AppListener ? (AppListener) getActivity() : null;
    }

    /**
     * Shows fragment in this screen's place; back returns here.
     */
    public void navigateTo(BaseFragment fragment, String tag) {
        // getId() is the id of the container this fragment sits in, so the new screen takes its
        // place.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Makes this screen hand its result to the listeners of requestKey.
     */
    public BaseFragment forResult(String requestKey) {
        requireArguments().putString("request_key", requestKey);
        return this;
    }

    /**
     * Hands result to the listeners of the request key and goes back.
     */
    public void finishWithResult(Bundle result) {
        requireActivity().getSupportFragmentManager().setFragmentResult(requireArguments().getString("request_key"), result);
        getParentFragmentManager().popBackStack();
    }
}
