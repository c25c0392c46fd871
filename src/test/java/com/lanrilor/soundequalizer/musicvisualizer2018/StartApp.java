package com.lanrilor.soundequalizer.musicvisualizer2018;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.app.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Not a test: the app's start in its host, Robolectric. Robolectric creates MainApplication, as
 * the manifest names it (not the tests' subclass); this then opens the launcher activity from the
 * launcher intent, as Android does, and prints the texts the screen shows. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + context.getApplicationInfo().loadLabel(context.getPackageManager())
                + " (" + context.getClass().getSimpleName() + ") shows " + launcher.getSimpleName() + ":");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
