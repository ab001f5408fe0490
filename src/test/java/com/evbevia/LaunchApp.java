package com.evbevia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as its launcher does, twice: each start follows
 * Activity_Splash (3 s) to the screens it leads to and prints what each one shows. Not part of the
 * test run; README tells how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        for (int start = 1; start <= 2; start++) {
            System.out.println("== start " + start);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evbevia");
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("-- " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
                print(activity.getWindow().getDecorView());
                // Activity_Splash opens the next screen from its own thread after 3 s.
                long end = System.currentTimeMillis() + 5000;
                do {
                    intent = shadowOf(activity).getNextStartedActivity();
                } while (intent == null && activity.getClass().getSimpleName().equals("Activity_Splash") && System.currentTimeMillis() < end && sleep());
                if (intent == null || !activity.isFinishing()) {
                    break;
                }
            }
        }
    }

    static boolean sleep() throws InterruptedException {
        Thread.sleep(100);
        return true;
    }

    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("   " + view.getClass().getSimpleName() + " [" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
