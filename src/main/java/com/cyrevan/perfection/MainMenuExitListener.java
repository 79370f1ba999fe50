package com.cyrevan.perfection;

import android.view.View;

import com.b.a.a.b_2;
import com.b.a.a.c_2;

final class MainMenuExitListener
    implements android.view.View.OnClickListener
{

    MainMenuExitListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    /**
     * The glow, click and wobble start, but System.exit ends the process right after finish, so
     * the 500 ms reset and the animation may never visibly run.
     */
    public final void onClick(View view)
    {
        menu.exitButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuExitResetTimer(menu)).start();
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        c_2.a(b_2.Wobble).a().a(menu.findViewById(R.id.exit));
        menu.finish();
        System.exit(0);
    }

    final MainMenu menu;
}
