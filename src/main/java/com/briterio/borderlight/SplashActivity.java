package com.briterio.borderlight;

import a.b.d.a.m;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.borderlight.ui.RemoteConfigListener;
import app.borderlight.ui.SplashRunnable;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Launcher screen: asks the remote config for the ad ids, then moves on to the home screen after
 * a short delay.
 */
public class SplashActivity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The listener overwrites the ad ids in JkinHelper when the config answers.
        FirebaseDatabase.getInstance().getReference().addValueEventListener(new RemoteConfigListener());

        // The config is not awaited: after 2 s the home screen opens with whatever ids have
        // arrived, and the value listener keeps applying later changes.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 2000);
    }

    /** Opens the home screen and closes the splash, so back does not return here. */
    public static void goToHome(SplashActivity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
