/*
 * Plays one bird sound chosen by the "gambare" extra that Menu puts in its intent, and shows a
 * matching picture and title, with a smart banner ad when a network is active. onCreate maps the
 * key to a raw sound, a drawable and a label, then wires the Play and Stop buttons to the single
 * MediaPlayer held in kicauan. Play starts the sound looping, or rewinds it if it is already
 * playing. Stop and the confirmed Back dialog both release that player and then finish the screen.
 */
package com.vallezo.master.kicau.cendet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PlaySound extends Activity {
    AdView adMob_smart;
    /**
     * Key read from the intent extra; it is compared without regard to case.
     */
    String gmb;
    /**
     * Player created in onCreate for the chosen sound. Both buttons and the Back dialog use it,
     * and Stop and Back release it before finishing.
     */
    MediaPlayer kicauan;
    Button tomPlay;
    Button tomStop;
    TextView tvDisplay;
    ImageView ivUtama;
    final boolean show_admob_smart = true;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_play);
        // Called after setContentView so the adLayout container exists for the banner.
        add_admob_smart();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.gmb = extras.getString("gambare");
        }
        this.ivUtama = (ImageView) findViewById(R.id.imageView1);
        this.tvDisplay = (TextView) findViewById(R.id.textView1);
        // Keys are checked in order and the first match wins. Case is ignored, so "GambTiga" picks
        // the same set as "gambtiga": kicau3, burung3 and the title "Kicau 3". MediaPlayer.create
        // returns a player that is already prepared, so Play can call start without a prepare
        // step.
        if (this.gmb.equalsIgnoreCase("gambsatu")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau1);
            this.ivUtama.setImageResource(R.drawable.burung1);
            this.tvDisplay.setText("Kicau 1");
        } else if (this.gmb.equalsIgnoreCase("gambdua")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau2);
            this.ivUtama.setImageResource(R.drawable.burung2);
            this.tvDisplay.setText("Kicau 2");
        } else if (this.gmb.equalsIgnoreCase("gambtiga")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau3);
            this.ivUtama.setImageResource(R.drawable.burung3);
            this.tvDisplay.setText("Kicau 3");
        } else if (this.gmb.equalsIgnoreCase("gambempat")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau4);
            this.ivUtama.setImageResource(R.drawable.burung4);
            this.tvDisplay.setText("Kicau 4");
        } else if (this.gmb.equalsIgnoreCase("gamblima")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau5);
            this.ivUtama.setImageResource(R.drawable.burung5);
            this.tvDisplay.setText("Kicau 5");
        } else if (this.gmb.equalsIgnoreCase("gambenam")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau6);
            this.ivUtama.setImageResource(R.drawable.burung6);
            this.tvDisplay.setText("Kicau 6");
        } else if (this.gmb.equalsIgnoreCase("gambtuju")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau7);
            this.ivUtama.setImageResource(R.drawable.burung7);
            this.tvDisplay.setText("Kicau 7");
        } else if (this.gmb.equalsIgnoreCase("gambdelapan")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau8);
            this.ivUtama.setImageResource(R.drawable.burung8);
            this.tvDisplay.setText("Kicau 8");
        } else if (this.gmb.equalsIgnoreCase("gambsembilan")) {
            this.kicauan = MediaPlayer.create(this, R.raw.kicau9);
            this.ivUtama.setImageResource(R.drawable.burung9);
            this.tvDisplay.setText("Kicau 9");
        }
        this.tomPlay = (Button) findViewById(R.id.butPlay);
        this.tomStop = (Button) findViewById(R.id.butStop);
        this.tomPlay.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // If the sound is already playing, seekTo(0) restarts it from the beginning
                // instead of starting it a second time.
                if (PlaySound.this.kicauan.isPlaying()) {
                    PlaySound.this.kicauan.seekTo(0);
                    return;
                }
                // Looping makes the sound repeat until Stop or the Back dialog releases the
                // player.
                PlaySound.this.kicauan.setLooping(true);
                PlaySound.this.kicauan.start();
            }
        });
        this.tomStop.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The player is released whether or not it is playing, so none is left behind.
                PlaySound.this.kicauan.release();
                PlaySound.this.finish();
            }
        });
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back asks before leaving. Only the positive answer releases the player and finishes,
            // and returning true stops the default Back handling from closing the screen without
            // releasing it.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.app_name));
            alert.setIcon(R.drawable.ic_launcher);
            alert.setMessage("Apakah Anda Yakin Ingin Memilih Kicau Lain?");
            alert.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Release comes before finish, so the looping sound stops and its resources
                    // are freed as the screen closes.
                    PlaySound.this.kicauan.release();
                    PlaySound.this.finish();
                }
            });
            // The handler is empty: the dialog closes and playback goes on unchanged.
            alert.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alert.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the banner the same way as Menu does: it is added to the adLayout container and
     * loaded only when a network is active; otherwise adMob_smart stays null.
     */
    void add_admob_smart() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() != null) {
            this.adMob_smart = new AdView(this);
            this.adMob_smart.setAdUnitId(getString(R.string.adMob_smart));
            this.adMob_smart.setAdSize(AdSize.SMART_BANNER);
            ViewGroup ll = (ViewGroup) findViewById(R.id.adLayout);
            ll.addView(this.adMob_smart);
            this.adMob_smart.loadAd(new AdRequest.Builder().build());
        }
    }
}
