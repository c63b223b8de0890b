/*
 * Tests MainActivity under Robolectric by building it through setup(), clicking its buttons and
 * checking views, toasts, dialogs and started intents. Balance updates are posted with a delay, so
 * the tests move the main looper's clock forward by hand to reach them. The ad classes come from
 * stubs: an interstitial loads at once and reports closing as soon as it is shown. Those stubs let
 * the tests check ad reloading without any network.
 */
package com.free.pk2.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: index i is the i-th offer, so the balance expected after it is 3 * (i +
     * 1), and the interstitial field names further down follow the same order.
     */
    private static final int[] OFFERS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6};

    /**
     * setup() takes the activity through create, start and resume, so its views and any welcome
     * dialog exist before the test looks at them.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the tasks that fall due on the main looper within the given seconds, without sleeping
     * in real time.
     */
    private static void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startOpensTheScreenWithItsAdViews() {
        MainActivity activity = start();
        for (int id : new int[] {R.id.adView2, R.id.adView3, R.id.adView4, R.id.adView5, R.id.adView6}) {
            assertTrue(activity.findViewById(id) instanceof AdView);
        }
    }

    @Test
    public void welcomeDialogShowsWithANetworkAndOkClosesIt() {
        start();
        // The latest dialog shown in this test, cast to the support AlertDialog so its title and
        // buttons can be read.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("WELCOME", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noWelcomeDialogWithoutANetwork() {
        // The network is removed before start(), so the activity already sees no connection while
        // it is created.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachOfferAddsThreeAndShowsTheBalanceTenSecondsLater() {
        MainActivity activity = start();
        TextView balance = activity.findViewById(R.id.textView3);
        for (int i = 0; i < OFFERS.length; i++) {
            // Kept so the test can show that the text stays the same during the delay.
            String before = balance.getText().toString();
            activity.findViewById(OFFERS[i]).performClick();
            // The text must match what the app shows, "dailyy" included.
            assertEquals("Follow the app for dailyy", ShadowToast.getTextOfLatestToast());
            // Example for i = 0: after 9 seconds the text is unchanged, and one second later it
            // reads " Your Balance: 3". The waits add up, so each offer gets its own 10 seconds.
            waitSeconds(9);
            assertEquals(before, balance.getText().toString());
            waitSeconds(1);
            assertEquals(" Your Balance: " + 3 * (i + 1), balance.getText().toString());
        }
    }

    @Test
    public void earnedBalanceSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.b1).performClick();
        // recreate() destroys the activity and builds a new one from its saved state. No looper
        // time is advanced before the checks, so counter and text must already be restored.
        MainActivity activity = controller.recreate().get();
        assertEquals(3, activity.counter);
        assertEquals(" Your Balance: 3", ((TextView) activity.findViewById(R.id.textView3)).getText().toString());
    }

    @Test
    public void eachOfferReloadsItsInterstitialAfterItCloses() {
        MainActivity activity = start();
        // The names are read by reflection, so renaming one of these fields breaks this test.
        String[] fields = {"interstitial", "interstitial1", "interstitial2", "interstitial3", "interstitial4", "interstitial5"};
        for (int i = 0; i < OFFERS.length; i++) {
            activity.findViewById(OFFERS[i]).performClick();
            InterstitialAd ad = ReflectionHelpers.getField(activity, fields[i]);
            // With the stub, show() clears loaded and reports the ad closed, so loaded is true
            // here only if the close listener requests a new ad. The message names the field that
            // failed.
            assertTrue(fields[i], ad.isLoaded());
        }
    }

    @Test
    public void shareSendsTheShareText() {
        MainActivity activity = start();
        activity.findViewById(R.id.button).performClick();
        // Takes the next intent the activity started, or null if there is none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.free.pk2.recharge"));
    }

    @Test
    public void rechargeNeedsThirtyThenOpensTheForm() {
        MainActivity activity = start();
        activity.findViewById(R.id.recharge).performClick();
        assertEquals("Minimum Recharge Rs 30", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Sets counter directly to 30, the lowest balance this test expects to open the form.
        activity.counter = 30;
        activity.findViewById(R.id.recharge).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://forms.example/recharge-request", intent.getDataString());
    }
}
