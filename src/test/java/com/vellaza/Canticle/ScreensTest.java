/*
 * Checks under Robolectric that the home and MORE screens show their toolbar title and a banner,
 * that their buttons start the right screens with the right page number, and that each drawer item
 * starts the same intent as the button with the same id. All three tests share the helpers; click
 * relies on getNextStartedActivity returning the latest started intent and taking it off the
 * queue.
 */
package com.vellaza.Canticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensPage(int page, Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra reads as the default 0, so it can never match pages 1 to 4.
        assertEquals(page, intent.getIntExtra("WEBVIEW", 0));
    }

    private static void assertScreen(Activity activity, String title) {
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The banner must be the first child of ad_parent; any other view there fails the test.
        assertTrue(((FrameLayout) activity.findViewById(R.id.ad_parent)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void homeButtonsOpenTheFirstPageAndMore() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertScreen(home, "Free Cam Chat - Live Random Chat tips");
        assertOpensPage(1, click(home, R.id.btn_a1));
        assertEquals(BCDActivity.class.getName(), click(home, R.id.btn_bcd1).getComponent().getClassName());
    }

    @Test
    public void moreButtonsOpenPagesTwoToFour() {
        BCDActivity more = Robolectric.setupActivity(BCDActivity.class);
        assertScreen(more, "MORE");
        assertOpensPage(2, click(more, R.id.btn_b1));
        assertOpensPage(3, click(more, R.id.btn_c1));
        assertOpensPage(4, click(more, R.id.btn_d1));
    }

    @Test
    public void drawerItemsDoWhatTheirButtonsDo() {
        for (Activity activity : new Activity[] {Robolectric.setupActivity(MainActivity.class), Robolectric.setupActivity(BCDActivity.class)}) {
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            // The drawer size matches each screen's button count: two on home (btn_a1 and
            // btn_bcd1) and three on MORE.
            assertEquals(activity instanceof MainActivity ? 2 : 3, menu.size());
            for (int i = 0; i < menu.size(); i++) {
                int id = menu.getItem(i).getItemId();
                // The drawer's intent is taken off the queue before the click on the view with the
                // same id. This only works if each menu item id is also a button id.
                assertTrue(menu.performIdentifierAction(id, 0));
                Intent fromDrawer = shadowOf(activity).getNextStartedActivity();
                // Intent does not compare by value, so both intents are turned into URI strings,
                // which carry component, action and extras.
                assertEquals(click(activity, id).toUri(0), fromDrawer.toUri(0));
            }
        }
    }
}
