package com.briterio.borderlight;

import android.app.Application;

import settings.AppSettings;

/**
 * Application class named in the manifest: hands the application context to AppSettings.
 */
public class BorderLightApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service is created, so AppSettings is
        // ready for them.
        AppSettings.init(this);
    }
}
