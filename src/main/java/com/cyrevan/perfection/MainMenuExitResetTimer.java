/*
 * Started by MainMenuExitListener; both timer lengths are 500 ms, so onTick has no work and
 * onFinish runs once after about half a second.
 */
package com.cyrevan.perfection;

import android.os.CountDownTimer;

// Restores the exit button's normal background after the glow
final class MainMenuExitResetTimer extends CountDownTimer
{

    MainMenuExitResetTimer(MainMenu mainmenu)
    {
        super(500L, 500L);
        menu = mainmenu;
    }

    public final void onTick(long l)
    {
    }

    public final void onFinish()
    {
        menu.exitButton.setBackgroundResource(R.drawable.menubuttonshape);
    }

    final MainMenu menu;
}
