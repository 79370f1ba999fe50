/*
 * Settings button handler for MainMenu: it glows the button, starts MainMenuSettingsResetTimer to
 * restore it, and wobbles it. It plays click sound 1 when sounds are on and opens Settings.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class MainMenuSettingsListener
    implements android.view.View.OnClickListener
{

    MainMenuSettingsListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    public final void onClick(View view)
    {
        menu.settingsButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuSettingsResetTimer(menu)).start();
        // The wobble plays on the view found by id settings, which is the same view as
        // menu.settingsButton.
        YoYo.with(Techniques.Wobble).playOn(menu.findViewById(R.id.settings));
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, Settings.class));
    }

    final MainMenu menu;
}
