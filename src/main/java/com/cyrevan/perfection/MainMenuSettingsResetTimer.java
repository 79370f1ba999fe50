/*
 * Started by MainMenuSettingsListener; total and interval are both 500 ms, so onTick has no work
 * and onFinish fires once after about half a second.
 */
package com.cyrevan.perfection;

import android.os.CountDownTimer;

// Restores the settings button's normal background after the glow
final class MainMenuSettingsResetTimer extends CountDownTimer
{

    MainMenuSettingsResetTimer(MainMenu mainmenu)
    {
        super(500L, 500L);
        menu = mainmenu;
    }

    public final void onTick(long l)
    {
    }

    public final void onFinish()
    {
        menu.settingsButton.setBackgroundResource(R.drawable.menubuttonshape);
    }

    final MainMenu menu;
}
