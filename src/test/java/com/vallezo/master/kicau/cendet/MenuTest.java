/*
 * Drives Menu's click handlers and back-key dialog under Robolectric and checks the intents they
 * start. Each test gets a fresh Menu from startMenu. click performs a view click and pops the next
 * started intent from the activity's shadow, so each check uses up one intent, and a later null
 * means nothing more was started. The application's shared interstitial decides whether a screen
 * opens at once or through the ad's close callback. withoutStoreApp changes how intents resolve,
 * so market links stop resolving and the web store path is taken.
 */
package com.vallezo.master.kicau.cendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Menu's links, the interstitial before a screen, About, exit and the back-key dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String PACKAGE = "com.vallezo.master.kicau.cendet";
    /**
     * The store app's deep link, which Menu is expected to try first.
     */
    static final String MARKET = "market://details?id=" + PACKAGE;
    /**
     * The web address Menu is expected to use when no activity resolves MARKET.
     */
    static final String WEB_STORE = "http://play.google.com/store/apps/details?id=" + PACKAGE;
    Menu menu;

    @Before
    public void startMenu() {
        menu = Robolectric.buildActivity(Menu.class).setup().get();
    }

    Intent click(int label) {
        // performClick runs the listener synchronously, so any intent it starts is already
        // recorded when the next line reads it.
        menu.findViewById(label).performClick();
        // Returns null when the click started nothing.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** No store app: only a browser resolves the web store link. */
    void withoutStoreApp() {
        // With checkActivities on, startActivity throws when no activity resolves an intent. Only
        // the browser entry added below resolves, so the market URI has no handler and Menu must
        // fall back to WEB_STORE.
        shadowOf(menu.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE)), browser);
    }

    AlertDialog pressBack() {
        // onKeyDown must report the back key as handled; otherwise the key would go on to the
        // default back behaviour.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Matching the message checks that the dialog is Menu's exit question and not one left
        // over from an earlier step.
        assertEquals("Apakah Anda Yakin Ingin Keluar?", shadowOf(dialog).getMessage());
        return dialog;
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the button posted before the test checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialIsShownBeforeTheScreenWhenReady() {
        MyInterstitial application = (MyInterstitial) menu.getApplication();
        // Ready from MyInterstitial.onCreate, because loadAd marks the ad loaded at once.
        assertTrue(application.getInterstitialAd().isLoaded());
        Intent sound = click(R.id.label1);
        // The click showed the ad, which used it up. InterstitialAd then calls onAdClosed, and the
        // PlaySound intent is expected to be started from there.
        assertFalse(application.getInterstitialAd().isLoaded());
        assertEquals(PlaySound.class.getName(), sound.getComponent().getClassName());
        // Only one activity was started: the screen does not open both at the click and at the
        // close callback.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // None ready now: the screen opens at once, and once.
        assertEquals(MainActivity.class.getName(), click(R.id.label11).getComponent().getClassName());
        // Likewise, the path with no ad ready starts MainActivity exactly once.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // loadInterstitialAd requests an ad only when none is ready; none is, so the ad becomes
        // loaded again.
        application.loadInterstitialAd();
        assertTrue(application.getInterstitialAd().isLoaded());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebStore() {
        // By default every intent resolves, so the market link opens directly.
        assertEquals(Uri.parse(MARKET), click(R.id.label9).getData());
        withoutStoreApp();
        // The same label clicked after withoutStoreApp must now take the web store path.
        Intent web = click(R.id.label9);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(WEB_STORE), web.getData());
    }

    @Test
    public void shareSendsMessageAndStoreLink() {
        // Share goes through a chooser whose title is share_via and whose EXTRA_INTENT carries the
        // actual send.
        Intent chooser = click(R.id.label9a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(menu.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(menu.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the message string, one space, then the web store link rather than the
        // market link.
        assertEquals(menu.getString(R.string.message) + " " + WEB_STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        Intent view = click(R.id.label10);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), view.getData());
    }

    @Test
    public void aboutShowsTheAboutText() {
        ((MyInterstitial) menu.getApplication()).getInterstitialAd().show();
        // The show() call above used up the ready ad, so this click is expected to open About at
        // once.
        Intent about = click(R.id.label11);
        // Builds MainActivity from the recorded intent, as the system would.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, about).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child of the content frame is the about layout's root, which is expected to be
        // a TextView holding R.string.about.
        assertEquals(screen.getString(R.string.about), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void exitFinishesMenu() {
        click(R.id.label12);
        // isFinishing turns true once finish() has been called, even though the activity is not
        // destroyed here.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        Intent view = click(R.id.label13);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://privacypolicy.example/privacy_policy.html"), view.getData());
    }

    @Test
    public void backDialogExitsOrRates() {
        // The negative button rates the app instead of dismissing: it starts the market link and
        // leaves Menu open.
        press(pressBack(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse(MARKET), shadowOf(menu).getNextStartedActivity().getData());
        assertFalse(menu.isFinishing());

        withoutStoreApp();
        // The same button after withoutStoreApp falls back to the web store.
        press(pressBack(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse(WEB_STORE), shadowOf(menu).getNextStartedActivity().getData());

        // Only the positive button finishes Menu.
        press(pressBack(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }
}
