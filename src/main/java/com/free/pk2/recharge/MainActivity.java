/*
 * Runs a single screen where each of six ad buttons adds 3 to an in-memory balance and tries to
 * show its own interstitial ad. The screen also offers a share button and a recharge button that
 * opens a request form once the balance reaches 30. onCreate shows a welcome dialog only when a
 * network is connected, restores the balance from saved state, creates and loads six interstitials
 * and loads six banners. Each interstitial's close listener calls its matching ads method to load
 * a fresh ad, so the showInterstitial methods display something only after a load has finished.
 */
package com.free.pk2.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    Button recharge;
    TextView balanceText;
    /**
     * Running balance, starting at 0 and kept only in this field and the saved-instance bundle.
     * Each ad button adds 3, and the recharge button needs at least 30, so ten presses is the
     * minimum (10 × 3 = 30).
     */
    int counter = 0;
    /**
     * Six interstitials follow one pattern: button b1 to b6, then showInterstitial to
     * showInterstitial5, then the close listener, then ads to ads5 to reload.
     */
    private InterstitialAd interstitial;

    private InterstitialAd interstitial1;

    private InterstitialAd interstitial2;
    private InterstitialAd interstitial3;
    private InterstitialAd interstitial4;
    private InterstitialAd interstitial5;


    // Shows the updated balance after a ten second wait.
    protected void delay() {

        // Runs for 10000 ms with 1000 ms ticks, and onTick is empty, so only onFinish has an
        // effect. Each call starts its own timer, so three quick presses leave three pending
        // updates.
        CountDownTimer timer = new CountDownTimer(10000L, 1000L) {
            public final void onFinish() {
                // Reads counter when the timer ends, not when it starts. A second press within the
                // ten seconds is therefore already included in the first timer's text.
                MainActivity.this.balanceText.setText(" Your Balance: " + MainActivity.this.counter);
            }

            public final void onTick(long millisUntilFinished) {
            }
        };
        timer.start();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getActiveNetworkInfo returns null when no network is active, which the null check
        // covers. Offline, only the welcome dialog is skipped; ads are still requested below.
        ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf = cn.getActiveNetworkInfo();

        if (nf != null && nf.isConnected()) {

            AlertDialog.Builder alertDailog = new AlertDialog.Builder(this);
            alertDailog.setTitle("WELCOME");
            alertDailog.setMessage("Download all displaying apps and dailyy will be provided once we get the confirmation from the advertiser");

            alertDailog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                }
            });

            alertDailog.show();

        }

        // Must be looked up before the restore below, which writes into it. Without saved state,
        // the view keeps its layout text until the first delay timer finishes.
        balanceText = findViewById(R.id.textView3);
        if (savedInstanceState != null) {
            // The key "counter" must match the one written in onSaveInstanceState.
            this.counter = savedInstanceState.getInt("counter");
            this.balanceText.setText(" Your Balance: " + this.counter);
        }

        {
            // Only onAdClosed is overridden, and it fires after the ad has been shown, so
            // attaching the listener after loadAd loses no event.
            this.interstitial = new InterstitialAd(this);
            this.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitial.loadAd(interstitialRequest);
            this.interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    // A shown interstitial must be loaded again before isLoaded is true again, so
                    // closing one immediately requests the next.
                    MainActivity.this.ads();
                }
            });
        }


        {
            this.interstitial1 = new InterstitialAd(this);
            this.interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitial1.loadAd(interstitialRequest);
            this.interstitial1.setAdListener(new AdListener() {
                public void onAdClosed() {
                    MainActivity.this.ads1();
                }
            });
        }


        {
            this.interstitial2 = new InterstitialAd(this);
            this.interstitial2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitial2.loadAd(interstitialRequest);
            this.interstitial2.setAdListener(new AdListener() {
                public void onAdClosed() {
                    MainActivity.this.ads2();
                }
            });
        }


        {
            this.interstitial3 = new InterstitialAd(this);
            this.interstitial3.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitial3.loadAd(interstitialRequest);
            this.interstitial3.setAdListener(new AdListener() {
                public void onAdClosed() {
                    MainActivity.this.ads3();
                }
            });
        }

        {
            this.interstitial4 = new InterstitialAd(this);
            this.interstitial4.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitial4.loadAd(interstitialRequest);
            this.interstitial4.setAdListener(new AdListener() {
                public void onAdClosed() {
                    MainActivity.this.ads4();
                }
            });
        }

        {
            this.interstitial5 = new InterstitialAd(this);
            this.interstitial5.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitial5.loadAd(interstitialRequest);
            this.interstitial5.setAdListener(new AdListener() {
                public void onAdClosed() {
                    MainActivity.this.ads5();
                }
            });
        }

        // Each banner gets its own request. The ids adView2 to adView7 must exist in
        // activity_main, or findViewById returns null and loadAd throws a NullPointerException.
        AdView mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView1 = findViewById(R.id.adView3);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);


        AdView mAdView2 = findViewById(R.id.adView4);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        AdView mAdView3 = findViewById(R.id.adView5);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);


        AdView mAdView4 = findViewById(R.id.adView6);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequest4);

        AdView mAdView5 = findViewById(R.id.adView7);
        AdRequest adRequest5 = new AdRequest.Builder().build();
        mAdView5.loadAd(adRequest5);


    }

    /**
     * Stores the balance under the key read back in onCreate, so recreating the activity, for
     * example on rotation, keeps it.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("counter", this.counter);
    }

    /**
     * Each of b1 to b6 tries its own interstitial, then adds 3 and starts the delayed display
     * whether or not an ad was ready. The balance therefore grows even when nothing is shown.
     */
    public void OnButtonClick(View v) {
        if (v.getId() == R.id.b1) {

            showInterstitial();
            // Example: from 27, one press makes 30. The recharge check passes at once, but the
            // label shows 30 only ten seconds later.
            this.counter = 3 + this.counter;
            delay();
            Toast.makeText(this, "Follow the app for dailyy", Toast.LENGTH_LONG).show();

        }
        if (v.getId() == R.id.b2) {

            showInterstitial1();
            this.counter = 3 + this.counter;
            delay();
            Toast.makeText(this, "Follow the app for dailyy", Toast.LENGTH_LONG).show();

        }
        if (v.getId() == R.id.b3) {

            showInterstitial2();
            this.counter = 3 + this.counter;
            delay();
            Toast.makeText(this, "Follow the app for dailyy", Toast.LENGTH_LONG).show();

        }
        if (v.getId() == R.id.b4) {

            showInterstitial3();
            this.counter = 3 + this.counter;
            delay();
            Toast.makeText(this, "Follow the app for dailyy", Toast.LENGTH_LONG).show();

        }
        if (v.getId() == R.id.b5) {

            showInterstitial4();
            this.counter = 3 + this.counter;
            delay();
            Toast.makeText(this, "Follow the app for dailyy", Toast.LENGTH_LONG).show();

        }
        if (v.getId() == R.id.b6) {

            showInterstitial5();
            this.counter = 3 + this.counter;
            delay();
            Toast.makeText(this, "Follow the app for dailyy", Toast.LENGTH_LONG).show();

        }

          if (v.getId() == R.id.button) {


              // startActivity goes straight to a matching app without a chooser. If no app handles
              // text/plain, it throws ActivityNotFoundException.
              Intent shareIntent = new Intent(Intent.ACTION_SEND);
              shareIntent.setAction(Intent.ACTION_SEND);
              shareIntent.setType("text/plain");
              shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi friends just now i found a New app called Earn Recharge Get unlimited Recharge recharge with New usefull apps...https://play.google.com/store/apps/details?id=com.free.pk2.recharge");
              startActivity(shareIntent);
          }


        if (v.getId() == R.id.recharge) {

            // A balance of 27 shows the minimum message, while 30 opens the form. The counter is
            // not reduced here, so the balance is unchanged after the form opens.
            if (this.counter < 30) {
                Toast.makeText(getApplicationContext(), "Minimum Recharge Rs 30", Toast.LENGTH_LONG).show();
            } else {

                // Opens the form address with whichever app handles ACTION_VIEW for https.
                Intent formIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/recharge-request"));
                startActivity(formIntent);
            }
        }


    }

    /**
     * Called only from interstitial's close listener, and builds a fresh request each time because
     * a request is used for one load.
     */
    public void ads() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public void ads1() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial1.loadAd(adRequest);
    }

    public void ads2() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial2.loadAd(adRequest);
    }

    public void ads3() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial3.loadAd(adRequest);
    }

    public void ads4() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial4.loadAd(adRequest);
    }

    public void ads5() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial5.loadAd(adRequest);
    }



    /**
     * The isLoaded guard makes the press show nothing while the ad is still loading or if loading
     * failed. The balance change in OnButtonClick happens anyway.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    /**
     * Same guard for interstitial1, which ads1 reloads after it is closed.
     */
    public void showInterstitial1() {
        if (interstitial1.isLoaded()) {
            interstitial1.show();
        }
    }


    /**
     * Same guard for interstitial2, which ads2 reloads after it is closed.
     */
    public void showInterstitial2() {
        if (interstitial2.isLoaded()) {
            interstitial2.show();
        }
    }


    /**
     * Same guard for interstitial3, which ads3 reloads after it is closed.
     */
    public void showInterstitial3() {
        if (interstitial3.isLoaded()) {
            interstitial3.show();
        }
    }

    /**
     * Same guard for interstitial4, which ads4 reloads after it is closed.
     */
    public void showInterstitial4() {
        if (interstitial4.isLoaded()) {
            interstitial4.show();
        }
    }

    /**
     * Same guard for interstitial5, which ads5 reloads after it is closed. It is triggered only by
     * button b6.
     */
    public void showInterstitial5() {
        if (interstitial5.isLoaded()) {
            interstitial5.show();
        }
    }


}
