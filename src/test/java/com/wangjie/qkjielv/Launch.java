package com.wangjie.qkjielv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app the way Android does: the manifest's Application is up, then its launcher intent. */
final class Launch {
    private Launch() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launcher() throws ClassNotFoundException {
        Application app = app();
        // The manifest's launcher activity for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and showing.
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Opens the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> next(Activity from) throws ClassNotFoundException {
        // Taking the intent removes it, so a second call gives the one after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The main screen, started from the launcher after the agreement was accepted. */
    static ActivityController<Activity> mainController() throws ClassNotFoundException {
        // Stores the agreement as accepted first so the launcher goes on to the main screen.
        prefs.AppPreferences.INSTANCE.getPreferences().edit().putBoolean("show_agreement", true).commit();
        return next(launcher().get());
    }

    static Activity main() throws ClassNotFoundException {
        return mainController().get();
    }

    static void idle() {
        // Runs only what is due now on the main looper; delayed posts wait for the clock to move.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
