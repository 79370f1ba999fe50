package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

import com.b.a.a.b_2;
import com.b.a.a.c_2;

final class MainMenuHelpListener
    implements android.view.View.OnClickListener
{

    MainMenuHelpListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    /**
     * Same glow and wobble sequence as Play, but this help button opens DailyChallenge.
     */
    public final void onClick(View view)
    {
        menu.helpButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuHelpResetTimer(menu)).start();
        c_2.a(b_2.Wobble).a().a(menu.findViewById(R.id.help));
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, DailyChallenge.class));
    }

    final MainMenu menu;
}
