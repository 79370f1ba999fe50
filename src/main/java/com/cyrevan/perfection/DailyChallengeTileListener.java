/*
 * Click listener for a tile that only plays sound effect 0 when sound is on, leaving the board and
 * challenge state unchanged.
 */
package com.cyrevan.perfection;

import android.view.View;

final class DailyChallengeTileListener implements View.OnClickListener {
	final DailyChallenge challenge;

	DailyChallengeTileListener(DailyChallenge dailyChallenge) {this.challenge = dailyChallenge;}

   @Override
   public final void onClick(View view) {
      if (this.challenge.mSoundOn) {
         this.challenge.mSoundEffects.playSound(0);
      }

   }
}
