package com.adsunity;

import android.app.Activity;

/**
 * Base of the game screen.
 */
public class MainActivity extends Activity {
}
