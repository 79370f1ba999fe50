/*
 * Play button handler for MainMenu2: it glows and resets the button, plays click sound 1 when
 * sounds are on, and opens one of two game screens.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

final class MainMenu2PlayListener
    implements android.view.View.OnClickListener
{

    MainMenu2PlayListener(MainMenu2 mainmenu2)
    {
        menu = mainmenu2;
    }

    public final void onClick(View view)
    {
        menu.playButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenu2ButtonResetTimer(menu, menu.playButton)).start();
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        // Shuffle comes from preferences with a default of true: true opens Perfection, false
        // opens PerfectionOld.
        if (menu.shuffle.booleanValue())
            menu.startActivity(new Intent(menu, Perfection.class));
        else
            menu.startActivity(new Intent(menu, PerfectionOld.class));
    }

    final MainMenu2 menu;
}
