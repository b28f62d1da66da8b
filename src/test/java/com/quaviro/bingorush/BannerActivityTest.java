/*
 * Drives BannerActivity through its lifecycle under Robolectric and checks three outcomes. With
 * the local AdServer answering /image, the bitmap keeps the server's 300x250 size while the view
 * is sized to the whole display. With no server, the image still turns visible, but with an empty
 * bitmap and an "Error" log entry. A click fires an ACTION_VIEW intent for the offer URL.
 * startAndWaitForImage is shared by both download tests and waits for the image to appear.
 */
package com.quaviro.bingorush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import example.banner.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own controller and a fresh
     * activity.
     */
    private final ActivityController<BannerActivity> controller = Robolectric.buildActivity(BannerActivity.class);

    private ImageView startAndWaitForImage() throws InterruptedException {
        ImageView image = (ImageView) controller.create().get().findViewById(R.id.banner_image);
        // Checked right after create, before the download can finish, to prove the image is shown
        // only once a result arrives.
        assertEquals(View.GONE, image.getVisibility());
        controller.start().postCreate(null).resume().visible();
        // Waits at most 100 × 50 ms = 5 s, idling the paused main looper each round so tasks
        // posted to it run.
        for (int i = 0; i < 100 && image.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, image.getVisibility());
        return image;
    }

    @Test
    public void showsTheAdImageAtDisplaySize() throws Exception {
        HttpServer server = AdServer.start();
        try {
            ImageView image = startAndWaitForImage();
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(AdServer.WIDTH, bitmap.getWidth());
            assertEquals(AdServer.HEIGHT, bitmap.getHeight());
            Point size = new Point();
            controller.get().getWindowManager().getDefaultDisplay().getSize(size);
            assertEquals(size.x, image.getLayoutParams().width);
            assertEquals(size.y, image.getLayoutParams().height);
        } finally {
            // stop(0) releases port 80 at once, even if an assertion failed, so a later test can
            // bind it again.
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadIsLoggedAndShowsNoImage() throws Exception {
        ImageView image = startAndWaitForImage();
        // With nothing listening, the drawable is still a BitmapDrawable, just with no bitmap in
        // it.
        assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertFalse(ShadowLog.getLogsForTag("Error").isEmpty());
    }

    @Test
    public void tapOpensTheOffer() {
        // setup() runs create through visible in one call; no server is started because only the
        // click matters here.
        BannerActivity activity = controller.setup().get();
        activity.findViewById(R.id.banner_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://banner.example/offer", intent.getDataString());
    }
}
