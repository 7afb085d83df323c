/*
 * Shows a hand-built splash screen, then launches the Trusted Web Activity through the
 * androidbrowserhelper LauncherActivity base class. onCreate builds a dark full-screen layout with
 * a centred logo, title and subtitle, animates them in, and posts a delayed launchTwa call on the
 * main looper. Because shouldLaunchImmediately returns false, the base class does not launch on
 * its own, so that delayed post is the only path that starts the web activity.
 */
package com.zennonix.tutor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

public class SplashActivity extends LauncherActivity {

    /**
     * Converts density-independent pixels to pixels for the current display; on a density 2.0
     * screen, dp(130) gives 260, which callers cast to int for layout sizes.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate may already have finished the activity, and returning here avoids
        // building a layout for an activity that is closing.
        if (isFinishing()) return;

        // Status bar + nav bar color
        getWindow().setStatusBarColor(Color.parseColor("#04091A"));
        getWindow().setNavigationBarColor(Color.parseColor("#04091A"));

        // Root layout — dark background
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#04091A"));

        // Content — centered vertically + horizontally
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Content fills the root, so its CENTER gravity centres the three children on the whole
        // screen.
        root.addView(content, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));

        // Logo icon — centered
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.splash_logo);
        logo.setAdjustViewBounds(true);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
            (int) dp(130), (int) dp(130));
        content.addView(logo, logoParams);

        // App name
        TextView title = new TextView(this);
        title.setText("AI HexMan");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setLetterSpacing(0.04f);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) dp(18);
        content.addView(title, titleParams);

        // Subtitle
        TextView subtitle = new TextView(this);
        subtitle.setText("Your AI Study Companion");
        subtitle.setTextColor(Color.parseColor("#8FA3D6"));
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        subParams.topMargin = (int) dp(6);
        content.addView(subtitle, subParams);

        setContentView(root);

        // Simple fade-in animation
        logo.setAlpha(0f);
        logo.setScaleX(0.5f);
        logo.setScaleY(0.5f);
        title.setAlpha(0f);
        title.setTranslationY(dp(14));
        subtitle.setAlpha(0f);
        subtitle.setTranslationY(dp(14));

        // Logo bounces in
        logo.animate()
            .alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(450)
            .setInterpolator(new OvershootInterpolator(1.2f))
            .start();

        // Title slides up
        title.animate()
            .alpha(1f).translationY(0f)
            .setStartDelay(200)
            .setDuration(350)
            .start();

        // Subtitle slides up
        subtitle.animate()
            .alpha(1f).translationY(0f)
            .setStartDelay(320)
            .setDuration(350)
            .start();

        // Launch the Trusted Web Activity after the splash delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skips the launch if the activity closed during the one-second wait; by then all the
            // animations have ended, the last with the subtitle at 320 + 350 = 670 ms.
            if (!isFinishing()) launchTwa();
        }, 1000);
    }

    @Override
    protected boolean shouldLaunchImmediately() {
        // False keeps LauncherActivity from launching in its own onCreate, leaving the launch to
        // the delayed post above.
        return false;
    }
}
