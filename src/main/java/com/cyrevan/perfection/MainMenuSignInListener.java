/*
 * Sign-in button handler for MainMenu. It tests menuState, showComingSoon and soundsOn, but every
 * branch shows the short toast Coming Soon... through showToast, and no click sound plays.
 */
package com.cyrevan.perfection;

import android.view.View;

final class MainMenuSignInListener
    implements android.view.View.OnClickListener
{

    MainMenuSignInListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    public final void onClick(View view)
    {
        // With the constructor defaults menuState is 1, so this first test fails.
        if (menu.menuState == 0 && menu.showComingSoon)
        {
            if (menu.soundsOn.booleanValue())
                menu.showToast("Coming Soon...");
            else
                menu.showToast("Coming Soon...");
        } else
        if (menu.soundsOn.booleanValue())
        {
            menu.showToast("Coming Soon...");
        } else
        {
            menu.showToast("Coming Soon...");
        }
    }

    final MainMenu menu;
}
