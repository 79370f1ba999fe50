/*
 * Play button handler for MainMenu: it glows the button, starts MainMenuPlayResetTimer to restore
 * it, and wobbles it. It plays click sound 1 when sounds are on and opens MainMenu2.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class MainMenuPlayListener
    implements android.view.View.OnClickListener
{

    MainMenuPlayListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    public final void onClick(View view)
    {
        menu.playButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuPlayResetTimer(menu)).start();
        YoYo.with(Techniques.Wobble).playOn(menu.findViewById(R.id.play));
        // soundsOn is read from the menu at click time, so it reflects the value loaded in
        // MainMenu.onCreate.
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, MainMenu2.class));
    }

    final MainMenu menu;
}
