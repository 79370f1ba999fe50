package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

import com.b.a.a.b_2;
import com.b.a.a.c_2;

final class MainMenuSettingsListener
    implements android.view.View.OnClickListener
{

    MainMenuSettingsListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    /**
     * Same glow, wobble and click sequence as Play, then the Settings screen opens.
     */
    public final void onClick(View view)
    {
        menu.settingsButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuSettingsResetTimer(menu)).start();
        c_2.a(b_2.Wobble).a().a(menu.findViewById(R.id.settings));
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, Settings.class));
    }

    final MainMenu menu;
}
