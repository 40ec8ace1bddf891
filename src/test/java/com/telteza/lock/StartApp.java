/*
 * Serves both as a JUnit test and as a program: main runs this class through JUnitCore and exits 0
 * on success, 1 otherwise. start is also used by other tests to reach the main screen.
 * startAndPrint then writes the visible view tree, with resource names and texts, and the latest
 * toast's text to standard output.
 */
package com.telteza.lock;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way Android does under Robolectric, its host here: App, the launcher SplashActivity
 * (its permission request granted), then the MainActivity it opens, and prints that screen's view tree.
 * Run by the README's start command: mvn -B -q test-compile exec:exec@start-app
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    /** Starts the splash screen and follows it to the activity it opens. */
    public static MainActivity start() {
        // Granted beforehand so the splash finds these permissions held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        // setup takes the splash through create, start and resume, which starts its timer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits one real second (an RxJava timer), not main-looper time.
        TestSupport.idleUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        // peek only looked at the intent; get takes it, and MainActivity is built with that same
        // intent so it receives whatever the splash put in it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        // Runs what MainActivity posted to the main looper during setup before it is returned.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    @Test
    public void startAndPrint() {
        MainActivity activity = start();
        print(activity.getWindow().getDecorView(), "");
        System.out.println("latest toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view and its whole subtree are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids in the app's resource package, top byte 0x7f, get a name; NO_ID and other ids
        // print without one.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
