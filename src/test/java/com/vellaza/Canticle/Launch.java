/*
 * Runs the app under Robolectric from its launcher intent, advances the splash screen's main
 * looper until the splash starts another activity, then builds that activity and prints the shared
 * ad settings, the screen's title and every button label in its window. start drives the whole
 * flow, and printButtons walks the finished view tree.
 */
package com.vellaza.Canticle;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does: mvn -q test -Dtest=Launch [-Dfirebase.url=...] */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent next = null;
        // Each pass advances the paused main looper by 100 ms of virtual time and then checks for
        // a started intent, for at most 30 seconds of wall time. If nothing starts in that time,
        // next stays null when the following line uses it.
        for (long deadline = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < deadline; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The class is looked up from the intent's component, and asSubclass makes it an Activity
        // type. The same intent is passed on, so its extras reach the screen, and setup() takes it
        // through create, start and resume.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Ads: appid=" + SplashScreenActivity.adModel.getAppid() + " banner=" + SplashScreenActivity.adModel.getBanner() + " full=" + SplashScreenActivity.adModel.getFull());
        System.out.println("Screen: " + screen.getTitle());
        printButtons(screen.getWindow().getDecorView());
    }

    /**
     * Goes depth-first through the tree. Buttons and their subclasses are printed but not
     * descended into, and any other ViewGroup has its children visited in index order.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
