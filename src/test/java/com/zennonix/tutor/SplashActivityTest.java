/*
 * Robolectric tests for SplashActivity. Each test starts it through the package's launcher intent
 * and drives the main looper's clock. The tests check the dark screen with its logo and two texts,
 * check that the manifest's address opens one second after start and the activity then finishes,
 * and check that nothing opens if the activity finishes first.
 */
package com.zennonix.tutor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The one expected color for the root background, status bar and navigation bar.
     */
    private static final int DARK = Color.parseColor("#04091A");

    /**
     * startedAt and createdAt bracket create(). Idling to startedAt + 999 stays under a second
     * from any start in that span, and idling to createdAt + 1000 passes a full second from any of
     * them.
     */
    private long startedAt;
    private long createdAt;

    /** Starts the activity that the manifest gives the launcher, as the launcher would. */
    private SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.zennonix.tutor");
        // Confirms that the manifest's launcher entry points at SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent);
        // Creating the activity moves the clock on by a frame: the wait starts between these two.
        startedAt = SystemClock.uptimeMillis();
        controller.create();
        createdAt = SystemClock.uptimeMillis();
        // Takes the created activity through the rest of the lifecycle to the visible state.
        return controller.start().postCreate(null).resume().visible().get();
    }

    private void idleUntil(long uptime) {
        // Advances by the remaining gap, running tasks due in it: with the clock at 100 and a
        // target of 1099, it idles 999 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void showsDarkSplashWithLogoTitleAndSubtitle() {
        SplashActivity activity = launch();
        // The content frame's first child is the layout root, and its first child holds the image,
        // title and subtitle in that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup content = (ViewGroup) root.getChildAt(0);

        assertNull(activity.getActionBar());
        assertEquals(DARK, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(DARK, activity.getWindow().getStatusBarColor());
        assertEquals(DARK, activity.getWindow().getNavigationBarColor());
        assertTrue(((ImageView) content.getChildAt(0)).getDrawable().getIntrinsicWidth() > 0);
        assertEquals("AI HexMan", ((TextView) content.getChildAt(1)).getText().toString());
        assertEquals("Your AI Study Companion", ((TextView) content.getChildAt(2)).getText().toString());
        // The subtitle must already be fully opaque by resume, with no tolerance.
        assertEquals(1f, content.getChildAt(2).getAlpha(), 0f);
    }

    @Test
    public void opensTheManifestAddressOneSecondAfterStart() {
        SplashActivity activity = launch();
        idleUntil(startedAt + 999);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        idleUntil(createdAt + 1000);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/", opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensNothingWhenFinishedDuringTheWait() {
        SplashActivity activity = launch();
        // Finishing inside the wait must stop the later launch.
        activity.finish();
        idleUntil(createdAt + 1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
