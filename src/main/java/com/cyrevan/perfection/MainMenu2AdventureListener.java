/*
 * Click handler for MainMenu2's Adventure button: it glows the button, starts a 500 ms reset
 * timer, plays click sound 1 when sounds are on, and then opens MenuAdventure.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

final class MainMenu2AdventureListener
    implements android.view.View.OnClickListener
{

    MainMenu2AdventureListener(MainMenu2 mainmenu2)
    {
        menu = mainmenu2;
    }

    public final void onClick(View view)
    {
        // The timer started next is given this button, so it restores this one.
        menu.adventureButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenu2ButtonResetTimer(menu, menu.adventureButton)).start();
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, MenuAdventure.class));
    }

    final MainMenu2 menu;
}
