/*
 * Exit button handler for MainMenu: it glows the button, starts MainMenuExitResetTimer, plays
 * click sound 1 when sounds are on, and starts a wobble. It then closes the app.
 */
package com.cyrevan.perfection;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class MainMenuExitListener
    implements android.view.View.OnClickListener
{

    MainMenuExitListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    public final void onClick(View view)
    {
        menu.exitButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuExitResetTimer(menu)).start();
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        YoYo.with(Techniques.Wobble).playOn(menu.findViewById(R.id.exit));
        // finish closes the menu, then System.exit(0) ends the whole process, not just this
        // screen.
        menu.finish();
        System.exit(0);
    }

    final MainMenu menu;
}
