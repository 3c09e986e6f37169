package com.vallezo.master.kicau.cendet;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from Menu's label11: shows the app's name and what it does.
 */
public class MainActivity extends Activity {

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        // Activity throws if super.onCreate is skipped, so this call stays first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
