/*
 * Empty Activity subclass that Help extends.
 */
package com.cyrevan.perfection;

import android.app.Activity;

public class Main extends Activity {
}
