/*
 * Boots the app through its launcher entry under Robolectric and checks that it lands on Menu with
 * every label filled in. The test's application object is MyInterstitial, whose onCreate has
 * already requested the interstitial. The test then resolves the MAIN/LAUNCHER intent, builds the
 * single activity it names, and reads fifteen label TextViews.
 */
package com.vallezo.master.kicau.cendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its users do: the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEntryOpensMenu() throws Exception {
        MyInterstitial application = (MyInterstitial) RuntimeEnvironment.getApplication();
        // InterstitialAd reports loaded as soon as loadAd is called, so this only holds if
        // MyInterstitial.onCreate ran first.
        assertTrue(application.getInterstitialAd().isLoaded());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity must answer the launcher intent, or the start screen would be
        // ambiguous.
        assertEquals(1, found.size());
        // Uses the manifest's class name rather than naming Menu, so the test follows whatever the
        // manifest declares.
        Class<? extends Activity> start = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(start, launcher).setup().get();

        assertTrue(menu instanceof Menu);
        int[] labels = {R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5, R.id.label6,
                R.id.label7, R.id.label8, R.id.label9, R.id.label9a, R.id.label9b, R.id.label10,
                R.id.label11, R.id.label12, R.id.label13};
        StringBuilder shown = new StringBuilder();
        for (int label : labels) {
            CharSequence text = ((TextView) menu.findViewById(label)).getText();
            // A label with empty text fails the test here.
            assertTrue(text.length() > 0);
            shown.append(" | ").append(text);
        }
        System.out.println("Menu is up in " + application.getClass().getSimpleName() + ":" + shown);
    }
}
