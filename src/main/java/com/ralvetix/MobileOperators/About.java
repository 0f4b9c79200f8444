/*
 * Shows the about layout and nothing more; it holds no state, listeners or options menu of its
 * own.
 */
package com.ralvetix.MobileOperators;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from every options menu: the app's name and what it does.
 */
public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
