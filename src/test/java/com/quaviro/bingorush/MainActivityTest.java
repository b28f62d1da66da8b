/*
 * Checks MainActivity's 14-slide pager and the three ways it starts BannerActivity: reaching slide
 * index 7, pressing exit (which also finishes the activity), and a timer that fires without any
 * input. Every test gets a freshly set-up activity from the field initializer, and
 * assertBannerStarted matches the started intent's component class name.
 */
package com.quaviro.bingorush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void assertBannerStarted(Intent intent) {
        assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startsWithFourteenSlidesAndExitButton() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(14, pager.getAdapter().getCount());
        // A positive child count shows pages were actually inflated, not just counted by the
        // adapter.
        assertTrue(pager.getChildCount() > 0);
        assertNotNull(activity.findViewById(R.id.btn_exit));
    }

    @Test
    public void onlyTheEighthSlideStartsTheBanner() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Starts at 1 because item 0 is already current; getNextStartedActivity consumes each
        // intent, so every step sees only what that page change started.
        for (int i = 1; i < 14; i++) {
            pager.setCurrentItem(i, false);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (i == 7) {
                assertBannerStarted(started);
            } else {
                assertNull(started);
            }
        }
    }

    @Test
    public void exitStartsTheBannerAndFinishes() {
        activity.findViewById(R.id.btn_exit).performClick();
        assertBannerStarted(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerStartsByItselfAfterTwoSeconds() throws InterruptedException {
        // Nothing may start during setup; the poll then allows up to 50 × 100 ms = 5 s, leaving
        // margin over the two-second delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertBannerStarted(started);
    }
}
