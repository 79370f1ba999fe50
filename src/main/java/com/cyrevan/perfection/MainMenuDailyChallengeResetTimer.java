package com.cyrevan.perfection;

import android.os.CountDownTimer;

// Restores the Daily Challenge button's normal background after the glow
final class MainMenuDailyChallengeResetTimer extends CountDownTimer
{

    MainMenuDailyChallengeResetTimer(MainMenu mainmenu)
    {
        super(500L, 500L);
        menu = mainmenu;
    }

    public final void onTick(long l)
    {
    }

    public final void onFinish()
    {
        menu.dailyChallengeButton.setBackgroundResource(R.drawable.menubuttonshape);
    }

    final MainMenu menu;
}
