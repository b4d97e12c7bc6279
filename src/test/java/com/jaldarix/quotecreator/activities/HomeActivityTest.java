/*
 * Checks the home screen: that it is the launcher entry, what its start, rate and share buttons
 * start, and that back shows an exit sheet which cancels or finishes the screen, also after
 * recreation. It also checks that failed interstitial loads are retried only while the screen
 * lives. click runs the main looper so work posted to a handler is done before the assertions.
 */
package com.jaldarix.quotecreator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.jaldarix.quotecreator.QuotesCreateApplication;
import com.jaldarix.quotecreator.fragments.ExitAppFragment;
import com.jaldarix.quotescreator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts from its own activity,
     * set up through resume.
     */
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensHomeWithBanner() {
        QuotesCreateApplication app = (QuotesCreateApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(home.bannerAdView);
    }

    @Test
    public void startOpensEditor() {
        click(R.id.btn_start);
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePage() {
        click(R.id.btn_rate);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(home.appUrl, intent.getDataString());
    }

    @Test
    public void shareOffersAppTextAndUrl() {
        click(R.id.btn_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end in a blank line followed by the store URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + home.appUrl));
    }

    @Test
    public void backShowsExitSheetWhoseButtonsCancelOrExit() {
        // Back must not finish the screen directly but add the exit sheet; cancel removes it and
        // keeps the screen, exit finishes it.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.exitFragment.isAdded());
        home.exitFragment.getDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!home.exitFragment.isAdded() && !home.isFinishing());

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        home.exitFragment.getDialog().findViewById(R.id.btn_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitSheetStillExitsTheHomeRecreatedAroundIt() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys the activity and builds a new one around the sheet the fragment
        // manager restores, so the sheet is looked up there; its exit button must finish the new
        // activity.
        home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityTest.restored(home, ExitAppFragment.class).getDialog().findViewById(R.id.btn_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void failedAdLoadsAreRetriedUntilTheScreenIsDestroyed() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        InterstitialAd failed = controller.get().interstitialAd;
        // A failed load must, within 5 s of looper time, replace the ad with a new InterstitialAd;
        // after destroy a failure must leave the ad as it is, so no retry outlives the screen.
        failed.adListener.onAdFailedToLoad(new LoadAdError());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        InterstitialAd retried = controller.get().interstitialAd;
        assertNotSame(failed, retried);

        controller.pause().stop().destroy();
        retried.adListener.onAdFailedToLoad(new LoadAdError());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(retried, controller.get().interstitialAd);
    }
}
