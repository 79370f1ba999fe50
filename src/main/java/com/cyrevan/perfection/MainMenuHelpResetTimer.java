package com.cyrevan.perfection;

import android.os.CountDownTimer;

// Restores the help button's normal background after the glow
final class MainMenuHelpResetTimer extends CountDownTimer
{

    MainMenuHelpResetTimer(MainMenu mainmenu)
    {
        super(500L, 500L);
        menu = mainmenu;
    }

    public final void onTick(long l)
    {
    }

    public final void onFinish()
    {
        menu.helpButton.setBackgroundResource(R.drawable.menubuttonshape);
    }

    final MainMenu menu;
}
