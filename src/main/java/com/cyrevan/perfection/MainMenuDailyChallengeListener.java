/*
 * Click handler for MainMenu's daily challenge button, the view with id help.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class MainMenuDailyChallengeListener
    implements android.view.View.OnClickListener
{

    MainMenuDailyChallengeListener(MainMenu mainmenu)
    {
        menu = mainmenu;
    }

    /**
     * Same glow and wobble sequence as Play; this button, whose id is help, opens DailyChallenge.
     */
    public final void onClick(View view)
    {
        menu.dailyChallengeButton.setBackgroundResource(R.drawable.menubuttonshapeglow);
        (new MainMenuDailyChallengeResetTimer(menu)).start();
        // findViewById(R.id.help) finds the same view as menu.dailyChallengeButton, so the wobble
        // plays on the button just tapped.
        YoYo.with(Techniques.Wobble).playOn(menu.findViewById(R.id.help));
        // The click sound plays only when the Sounds preference read in MainMenu.onCreate was on.
        if (menu.soundsOn.booleanValue())
            menu.sounds.playSound(1);
        menu.startActivity(new Intent(menu, DailyChallenge.class));
    }

    final MainMenu menu;
}
