/*
 * Walks from a Menu label to PlaySound under Robolectric and checks the sound screen's fields,
 * playback, back-key dialog and banner ads. The four arrays line up by index: label i opens a
 * screen keyed KEYS[i] and titled "Kicau i+1", which shows IMAGES[i] and plays SOUNDS[i]. pick
 * builds a fresh Menu, clicks a label and builds PlaySound from the intent that was started, so
 * each call gets its own MediaPlayer. ShadowMediaPlayer needs media info for a data source before
 * it can prepare it, and registerSounds supplies that before every test.
 */
package com.vallezo.master.kicau.cendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Picking a sound in Menu, then PlaySound's buttons, back-key dialog and the banners. */
@RunWith(RobolectricTestRunner.class)
public class PlaySoundTest {
    /**
     * Nine sound labels. label9 and label9a are rate and share, so the ninth sound sits on
     * label9b.
     */
    static final int[] LABELS = {R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5,
            R.id.label6, R.id.label7, R.id.label8, R.id.label9b};
    static final String[] KEYS = {"gambsatu", "gambdua", "gambtiga", "gambempat", "gamblima",
            "gambenam", "gambtuju", "gambdelapan", "gambsembilan"};
    static final int[] SOUNDS = {R.raw.kicau1, R.raw.kicau2, R.raw.kicau3, R.raw.kicau4, R.raw.kicau5,
            R.raw.kicau6, R.raw.kicau7, R.raw.kicau8, R.raw.kicau9};
    static final int[] IMAGES = {R.drawable.burung1, R.drawable.burung2, R.drawable.burung3,
            R.drawable.burung4, R.drawable.burung5, R.drawable.burung6, R.drawable.burung7,
            R.drawable.burung8, R.drawable.burung9};

    /** The host has no audio decoder: each sound's data source gets the media info a device would. */
    @Before
    public void registerSounds() {
        for (int sound : SOUNDS) {
            // 5000 ms duration and 0 ms preparation delay, so prepare completes without the clock
            // being advanced.
            ShadowMediaPlayer.addMediaInfo(source(sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
    }

    static DataSource source(int sound) {
        return DataSource.toDataSource("android.resource://" + MenuTest.PACKAGE + "/" + sound);
    }

    static PlaySound pick(int label) {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(label).performClick();
        // The intent Menu started, which goes through the ad's close callback when an ad was
        // ready.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(PlaySound.class, intent).setup().get();
    }

    static void click(PlaySound screen, int button) {
        screen.findViewById(button).performClick();
        // Idling lets posted work and player state changes land before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog pressBack(PlaySound screen) {
        // PlaySound must handle the back key itself so that it can ask before leaving.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah Anda Yakin Ingin Memilih Kicau Lain?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void eachSoundLabelOpensItsSound() {
        for (int i = 0; i < LABELS.length; i++) {
            PlaySound screen = pick(LABELS[i]);
            // gmb, tvDisplay, ivUtama and kicauan are read directly, so they must stay visible to
            // this package.
            assertEquals(KEYS[i], screen.gmb);
            assertEquals("Kicau " + (i + 1), screen.tvDisplay.getText().toString());
            // getCreatedFromResId tells which drawable resource the image was loaded from.
            assertEquals(IMAGES[i], shadowOf(screen.ivUtama.getDrawable()).getCreatedFromResId());
            assertEquals(source(SOUNDS[i]), shadowOf(screen.kicauan).getDataSource());
        }
    }

    @Test
    public void playLoopsRestartsAndStopReleases() {
        PlaySound screen = pick(R.id.label1);
        click(screen, R.id.butPlay);
        assertTrue(screen.kicauan.isPlaying());
        assertTrue(screen.kicauan.isLooping());
        // Advancing the main looper by 1000 ms moves the shadow player's playback clock with it,
        // so position reaches at least 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.kicauan.getCurrentPosition() >= 1000);

        // A second Play while playing restarts from position 0 instead of resuming.
        click(screen, R.id.butPlay);
        assertTrue(screen.kicauan.isPlaying());
        assertEquals(0, screen.kicauan.getCurrentPosition());

        click(screen, R.id.butStop);
        // END means release() was called. Stop also finishes the screen.
        assertEquals(State.END, shadowOf(screen.kicauan).getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheSound() {
        PlaySound screen = pick(R.id.label2);
        click(screen, R.id.butPlay);
        // The negative button keeps the sound playing and the screen open.
        pressBack(screen).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.kicauan.isPlaying());
        assertFalse(screen.isFinishing());

        // The positive button releases the player and finishes the screen.
        pressBack(screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.END, shadowOf(screen.kicauan).getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerOnBothScreensOnlyWithNetwork() {
        // The test environment starts with an active network, so both screens are expected to add
        // a banner.
        PlaySound screen = pick(R.id.label3);
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        assertBanner(screen, screen.adMob_smart);
        assertBanner(menu, menu.adMob_smart);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, neither screen may create a banner: the field stays null and
        // adLayout stays empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Fresh screens are built because each one decides on its banner while it is set up.
        screen = pick(R.id.label3);
        menu = Robolectric.buildActivity(Menu.class).setup().get();
        assertNull(screen.adMob_smart);
        assertNull(menu.adMob_smart);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.adLayout)).getChildCount());
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.adLayout)).getChildCount());
    }

    static void assertBanner(Activity screen, AdView banner) {
        // The banner must be a direct child of adLayout.
        assertSame(screen.findViewById(R.id.adLayout), banner.getParent());
        assertEquals(screen.getString(R.string.adMob_smart), banner.getAdUnitId());
        // assertSame holds because SMART_BANNER is one shared constant instance.
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
    }
}
