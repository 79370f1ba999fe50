/*
 * Unlimited button handler for MainMenu2: it glows the button, starts the 500 ms reset timer,
 * plays click sound 1 when sounds are on, and opens Unlimited_Splash.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

final class MainMenu2UnlimitedListener
    implements android.view.View.OnClickListener
{

    MainMenu2UnlimitedListener(MainMenu2 mainmenu2)
    {
        menu = mainmenu2;
    }

    public final void onClick(View view)
    {
        menu.unlimitedPlayButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenu2ButtonResetTimer(menu, menu.unlimitedPlayButton)).start();
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, Unlimited_Splash.class));
    }

    final MainMenu2 menu;
}
