/*
 * Shows the main menu screen with a smart banner ad and fifteen text labels, each wired in
 * onCreate to one action. Nine labels open PlaySound with a "gambare" extra naming the sound to
 * play, and one opens MainActivity. For these ten, if the shared interstitial held by the
 * MyInterstitial application object is loaded, it is shown first and the target screen starts only
 * after the ad closes. The other labels open the store listing, a share chooser, a developer store
 * page or a privacy page, or close the menu. Back asks for confirmation in a dialog, and the
 * start, resume, pause and stop callbacks each ask the application object to load an interstitial.
 */
package com.vallezo.master.kicau.cendet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Menu extends Activity {
    /**
     * Banner created by add_admob_smart; it stays null when no network was active when the menu
     * was created.
     */
    AdView adMob_smart;
    /**
     * One field per clickable menu label, bound in onCreate to the layout id with the matching
     * name.
     */
    TextView tvlabel1;
    TextView tvlabel10;
    TextView tvlabel11;
    TextView tvlabel12;
    TextView tvlabel13;
    TextView tvlabel2;
    TextView tvlabel3;
    TextView tvlabel4;
    TextView tvlabel5;
    TextView tvlabel6;
    TextView tvlabel7;
    TextView tvlabel8;
    TextView tvlabel9;
    TextView tvlabel9a;
    TextView tvlabel9b;
    final boolean show_admob_smart = true;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the ad container lookup
        // in add_admob_smart, or those lookups return null.
        setContentView(R.layout.menu);
        add_admob_smart();
        // The cast throws ClassCastException unless the application object is a MyInterstitial. It
        // is read once and captured by the click listeners below, so they all share one
        // interstitial.
        final MyInterstitial application = (MyInterstitial) getApplication();
        this.tvlabel1 = (TextView) findViewById(R.id.label1);
        this.tvlabel2 = (TextView) findViewById(R.id.label2);
        this.tvlabel3 = (TextView) findViewById(R.id.label3);
        this.tvlabel4 = (TextView) findViewById(R.id.label4);
        this.tvlabel5 = (TextView) findViewById(R.id.label5);
        this.tvlabel6 = (TextView) findViewById(R.id.label6);
        this.tvlabel7 = (TextView) findViewById(R.id.label7);
        this.tvlabel8 = (TextView) findViewById(R.id.label8);
        this.tvlabel9 = (TextView) findViewById(R.id.label9);
        this.tvlabel9a = (TextView) findViewById(R.id.label9a);
        this.tvlabel9b = (TextView) findViewById(R.id.label9b);
        this.tvlabel10 = (TextView) findViewById(R.id.label10);
        this.tvlabel11 = (TextView) findViewById(R.id.label11);
        this.tvlabel12 = (TextView) findViewById(R.id.label12);
        this.tvlabel13 = (TextView) findViewById(R.id.label13);
        // Each sound label follows the same steps: build the PlaySound intent, then, if the
        // interstitial is loaded, set a listener that starts the intent when the ad closes, show
        // the ad and return; otherwise start the intent at once. The return keeps the activity
        // from starting twice, once now and once after the ad.
        this.tvlabel1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // The extra value is the key PlaySound matches, ignoring case, to pick a sound,
                // picture and title; "gambsatu" selects the first set.
                mainkansuara.putExtra("gambare", "gambsatu");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    // Each click sets a new listener in place of any earlier one, so closing the
                    // ad starts only the intent from the latest click.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            // The activity starts here rather than before show, so the ad stays in
                            // front until the user dismisses it.
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps as the first label, with the key for the second set.
                mainkansuara.putExtra("gambare", "gambdua");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps, third set.
                mainkansuara.putExtra("gambare", "gambtiga");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel4.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps, fourth set.
                mainkansuara.putExtra("gambare", "gambempat");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps, fifth set.
                mainkansuara.putExtra("gambare", "gamblima");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel6.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps, sixth set.
                mainkansuara.putExtra("gambare", "gambenam");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel7.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps, seventh set.
                mainkansuara.putExtra("gambare", "gambtuju");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel8.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                // Same steps, eighth set.
                mainkansuara.putExtra("gambare", "gambdelapan");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        // Label 9b, not label 9, opens the ninth sound set; label 9 is the rate link below.
        this.tvlabel9b.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                final Intent mainkansuara = new Intent(Menu.this.getApplicationContext(), PlaySound.class);
                mainkansuara.putExtra("gambare", "gambsembilan");
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(mainkansuara);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(mainkansuara);
            }
        });
        this.tvlabel9.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Takes the package id from a string resource, while the back dialog uses
                // getPackageName. The two open the same listing only if the resource holds the
                // real package name.
                String appName = Menu.this.getResources().getString(R.string.package_name);
                try {
                    // The market scheme needs a store app to handle it. Without one, startActivity
                    // throws ActivityNotFoundException and the catch opens the same listing as a
                    // web page instead.
                    Menu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    Menu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                }
            }
        });
        this.tvlabel9a.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Shares plain text built from string resources. createChooser makes the system
                // ask which app to use each time, with share_via as the title.
                Intent iShare = new Intent(Intent.ACTION_SEND);
                iShare.setType("text/plain");
                iShare.putExtra(Intent.EXTRA_SUBJECT, Menu.this.getString(R.string.subject));
                // The message and the store web URL are joined by one space, so message M and URL
                // U give the text "M U".
                iShare.putExtra(Intent.EXTRA_TEXT, Menu.this.getString(R.string.message) + " " + Menu.this.getString(R.string.gplay_web_url));
                Menu.this.startActivity(Intent.createChooser(iShare, Menu.this.getString(R.string.share_via)));
            }
        });
        this.tvlabel10.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Opens a fixed developer page on the store in any app that handles web URLs, with
                // no interstitial first.
                Menu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });
        this.tvlabel11.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Uses the same ad-then-start steps as the sound labels, but targets MainActivity
                // and adds no extra.
                final Intent about = new Intent(Menu.this.getApplicationContext(), MainActivity.class);
                final InterstitialAd mInterstitialAd = application.getInterstitialAd();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdClosed() {
                            super.onAdClosed();
                            Menu.this.startActivity(about);
                        }
                    });
                    mInterstitialAd.show();
                    return;
                }
                Menu.this.startActivity(about);
            }
        });
        this.tvlabel12.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Closes only this activity and asks no confirmation, unlike the Back key.
                Menu.this.finish();
            }
        });
        this.tvlabel13.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Any exception from starting the view intent, such as no app able to open the
                // page, is caught. The click then ends without opening anything instead of
                // crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://privacypolicy.example/privacy_policy.html"));
                    Menu.this.startActivity(intent);
                } catch (Exception ex) {
                    ex.getStackTrace();
                }
            }
        });
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so leaving the menu requires confirming in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is built fresh on each Back press; tapping outside it or pressing Back
            // again dismisses it and leaves the menu open.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.app_name));
            alert.setIcon(R.drawable.ic_launcher);
            alert.setMessage("Apakah Anda Yakin Ingin Keluar?");
            alert.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int whichButton) {
                    // On the Back path, this button is the only way to leave the menu.
                    Menu.this.finish();
                }
            });
            // The negative slot is used for a store link, not for cancel; opening the listing
            // leaves the menu in place underneath.
            alert.setNegativeButton("Rate App/Update", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    // getPackageName gives the running app's own package, so this always opens its
                    // own listing, with the same web fallback as label 9.
                    String appName = Menu.this.getPackageName();
                    try {
                        Menu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                    } catch (ActivityNotFoundException e) {
                        Menu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                    }
                }
            });
            alert.show();
            // Returning true consumes the key, so the default Back handling, which would finish
            // the activity, does not run.
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds and loads a smart banner only when getActiveNetworkInfo reports an active network. With
     * none, no view is added and adMob_smart stays null.
     */
    void add_admob_smart() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() != null) {
            this.adMob_smart = new AdView(this);
            // The ad unit id and size must both be set before loadAd; the id comes from a string
            // resource.
            this.adMob_smart.setAdUnitId(getString(R.string.adMob_smart));
            this.adMob_smart.setAdSize(AdSize.SMART_BANNER);
            // The layout must contain a ViewGroup with id adLayout. The banner is attached before
            // loading so it appears in place once an ad arrives.
            ViewGroup ll = (ViewGroup) findViewById(R.id.adLayout);
            ll.addView(this.adMob_smart);
            this.adMob_smart.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * onStart, onResume, onPause and onStop all ask the shared application object to load an
     * interstitial, so a request happens both when the menu becomes visible and when it is left.
     * On entry onStart runs before onResume; on leaving, onPause runs before onStop.
     */
    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        MyInterstitial application = (MyInterstitial) getApplication();
        // The ad loaded here is the one the click listeners check with isLoaded.
        application.loadInterstitialAd();
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        MyInterstitial application = (MyInterstitial) getApplication();
        application.loadInterstitialAd();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        MyInterstitial application = (MyInterstitial) getApplication();
        application.loadInterstitialAd();
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        MyInterstitial application = (MyInterstitial) getApplication();
        application.loadInterstitialAd();
    }
}
