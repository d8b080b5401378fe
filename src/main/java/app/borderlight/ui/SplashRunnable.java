/*
 * Runnable that moves the splash screen on by calling SplashActivity.goToHome with the activity
 * given at construction.
 */
package app.borderlight.ui;

import com.briterio.borderlight.SplashActivity;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        SplashActivity.goToHome(this.activity);
    }
}
