/*
 * Started by MainMenuPlayListener; with a 500 ms total and a 500 ms interval, onTick has no work
 * and onFinish fires once after about half a second.
 */
package com.cyrevan.perfection;

import android.os.CountDownTimer;

// Restores the play button's normal background after the glow
final class MainMenuPlayResetTimer extends CountDownTimer
{

    MainMenuPlayResetTimer(MainMenu mainmenu)
    {
        super(500L, 500L);
        menu = mainmenu;
    }

    public final void onTick(long l)
    {
    }

    public final void onFinish()
    {
        menu.playButton.setBackgroundResource(R.drawable.menubuttonshape);
    }

    final MainMenu menu;
}
