/*
 * Opens WebViewActivity with different WEBVIEW extras and checks its title, its up navigation and
 * what its WebView was given through loadDataWithBaseURL. open builds and runs an activity with
 * the extra; shown returns the last loadDataWithBaseURL call Robolectric recorded for the view
 * with id web_wiew.
 */
package com.vellaza.Canticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static WebViewActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WEBVIEW", page);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView.LoadDataWithBaseURL shown(WebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_wiew)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void eachValueShowsItsOwnAssetPage() throws Exception {
        for (int page = 1; page <= 4; page++) {
            WebViewActivity activity = open(page);
            assertEquals("Document", activity.getSupportActionBar().getTitle());
            ShadowWebView.LoadDataWithBaseURL loaded = shown(activity);
            assertEquals("file:///android_asset/", loaded.baseUrl);
            // The path is relative, so the test must run from the module root. For example, page 3
            // must match src/main/assets/iernrd_3.html byte for byte as a string.
            assertEquals(Files.readString(Paths.get("src/main/assets/iernrd_" + page + ".html")), loaded.data);
        }
    }

    @Test
    public void valueWithoutPageLeavesTheWebViewBlank() {
        // Null means loadDataWithBaseURL was never called, since 5 has no asset page.
        assertNull(shown(open(5)));
    }

    @Test
    public void upArrowLeadsToMainActivity() {
        WebViewActivity activity = open(1);
        // clickMenuItem returns true only if the activity handled the up item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
