/*
 * Shared by the three MainMenu2 listeners; each one passes its own button.
 */
package com.cyrevan.perfection;

import android.os.CountDownTimer;
import android.widget.Button;

// Restores the given button's normal background after the glow
final class MainMenu2ButtonResetTimer extends CountDownTimer
{

    MainMenu2ButtonResetTimer(MainMenu2 mainmenu2, Button button)
    {
        // Total and interval are both 500 ms, so onTick has no work and onFinish runs once after
        // about half a second.
        super(500L, 500L);
        menu = mainmenu2;
        this.button = button;
    }

    public final void onTick(long l)
    {
    }

    public final void onFinish()
    {
        button.setBackgroundResource(R.drawable.menubuttonshape);
    }

    final MainMenu2 menu;
    private final Button button;
}
