/*
 * Tests the splash screen against a local MockWebServer. Each test queues one response, starts the
 * splash, checks the request it sends, then advances the paused main looper to see when
 * MainActivity opens and what becomes of the static SplashScreenActivity.adModel. On success the
 * body's banner and full values land in adModel after three seconds; on a 500 the same object
 * stays in place.
 */
package com.vellaza.Canticle;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vellaza.apiinterface.AdModel;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    // ApiClient reads its base URL once, so one server answers every test of this class.
    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void pointApiClientAtServer() throws Exception {
        server.start();
        // The server root ends in "/", which is why the request line below reads "/.json". Setting
        // it in @BeforeClass puts it in place before the first splash starts.
        System.setProperty("firebase.url", server.url("/").toString());
    }

    /** Starts the splash and waits until the answer to its request has scheduled the next screen. */
    private static SplashScreenActivity startSplash(MockResponse response) throws Exception {
        server.enqueue(response);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Blocks for up to 10 seconds until the splash's request reaches the server.
        RecordedRequest request = server.takeRequest(10, SECONDS);
        assertEquals("GET /.json HTTP/1.1", request.getRequestLine());
        assertEquals("Android-Agent", request.getHeader("User-Agent"));
        assertEquals("public, max-age=5", request.getHeader("Cache-Control"));
        long deadline = System.currentTimeMillis() + 10000;
        // getNextScheduledTaskTime is zero while nothing is queued on the paused main looper. The
        // loop sleeps in 10 ms steps, for at most 10 seconds, until some task appears.
        while (shadowOf(getMainLooper()).getNextScheduledTaskTime().isZero() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        return splash;
    }

    @Test
    public void configurationArrivesAndHomeOpensAfterThreeSeconds() throws Exception {
        // adModel is static and outlives a single splash, so each test installs its own before
        // starting one.
        SplashScreenActivity.adModel = new AdModel();
        SplashScreenActivity splash = startSplash(new MockResponse().setBody("{\"banner\":\"banner-1\",\"full\":\"full-1\"}"));
        // Two 1500 ms steps: at 1.5 s nothing has started yet, and at 3 s MainActivity has started
        // and the splash is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("banner-1", SplashScreenActivity.adModel.getBanner());
        assertEquals("full-1", SplashScreenActivity.adModel.getFull());
        // appid is absent from the response body, yet it is expected to read "test".
        assertEquals("test", SplashScreenActivity.adModel.getAppid());
    }

    @Test
    public void failedRequestKeepsTheDefaultsAndStillOpensHome() throws Exception {
        AdModel defaults = new AdModel();
        SplashScreenActivity.adModel = defaults;
        SplashScreenActivity splash = startSplash(new MockResponse().setResponseCode(500));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // assertSame checks identity, so replacing the object, even with equal values, would fail.
        assertSame(defaults, SplashScreenActivity.adModel);
    }
}
