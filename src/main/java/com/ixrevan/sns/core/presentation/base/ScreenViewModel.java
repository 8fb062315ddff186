/*
 * Keeps a screen's state across configuration changes: raised errors in a live data, the app
 * config once setConfig is called, and strings built from the application.
 */
package com.ixrevan.sns.core.presentation.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixrevan.sns.internal.features.data.model.common.AppConfig;
import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings;

/**
 * The view model of a screen: its strings, the app's config, and the errors it raises.
 */
public class ScreenViewModel extends AndroidViewModel {
    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private AppConfig config;

    public ScreenViewModel(Application application) {
        super(application);
    }

    public LocalizedStrings getStrings() {
        // A new LocalizedStrings is built from the application on every call; nothing is cached.
        return new LocalizedStrings(getApplication());
    }

    /**
     * Null until the config is loaded.
     */
    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    public void throwError(Throwable error, String idDocSetType) {
        // LiveData requires setValue on the main thread, and observers see only the latest error.
        errors.setValue(error);
    }
}
