/*
 * Shows a fullscreen splash whose progress bar follows a six-second countdown, then moves on to
 * MainActivity. SplashTimer's onTick advances the bar once per second. onFinish passes control to
 * the application's appOpenAdManager.showAdIfAvailable with a listener that starts MainActivity
 * and finishes the splash. If the application is not a MyApplication1, it opens MainActivity
 * directly.
 */
package com.lorrivex.draw.sketch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {
    public ProgressBar progressBar;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar while the splash is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ProgressBar progressView = findViewById(R.id.progressBar);
        this.progressBar = progressView;
        progressView.setVisibility(View.VISIBLE);
        // Started only here, and the timer's onFinish is what leaves this screen.
        new SplashTimer().start();
    }


    public final class SplashTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        Application application = getApplication();
        // Without MyApplication1 there is no appOpenAdManager to call, so MainActivity opens right
        // away.
        if (!(application instanceof MyApplication1)) {
            Log.e("Hello", "Failed to cast application to MyApplication1.");
            SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing removes the splash, so Back from MainActivity does not return to it.
            SplashActivity.this.finish();
            return;
        }

        // Hidden once the countdown ends, before the hand-off to the ad manager.
        SplashActivity.this.progressBar.setVisibility(View.GONE);

            ((MyApplication1) application).appOpenAdManager.showAdIfAvailable(SplashActivity.this, new MyApplication1.OnShowAdCompleteListener() {
                @Override
                public final void onComplete() {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }
            });
        }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left gives 4 and progress becomes getMax() minus
        // 4, rising by one each tick.
        int seconds = (int) (millisUntilFinished / 1000);
        SplashActivity.this.progressBar.setProgress(SplashActivity.this.progressBar.getMax() - seconds);
    }

    public SplashTimer() {
        // 6000 ms in total, with a tick every 1000 ms.
        super(6000, 1000);
    }

}
}
