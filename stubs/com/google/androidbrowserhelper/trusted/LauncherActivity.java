/*
 * Stand-in for androidbrowserhelper's LauncherActivity, which only Google's own repository serves.
 * The browser that hosts a Trusted Web Activity is not here, so launchTwa() opens the activity's
 * DEFAULT_URL meta-data address with a plain ACTION_VIEW intent. Only the members SplashActivity uses.
 */
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class LauncherActivity extends Activity {

    private static final String METADATA_DEFAULT_URL = "android.support.customtabs.trusted.DEFAULT_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldLaunchImmediately()) launchTwa();
    }

    protected boolean shouldLaunchImmediately() {
        return true;
    }

    protected void launchTwa() {
        String url;
        try {
            url = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA)
                .metaData.getString(METADATA_DEFAULT_URL);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        finish();
    }
}
