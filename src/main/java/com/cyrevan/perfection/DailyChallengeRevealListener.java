/*
 * Handles the reveal button, playing sound 0 when sound is on. With reveals left it marks
 * placement 0, spends one reveal, refreshes the label, hides that tile and redraws the board;
 * otherwise it plays sound 2 and shows a toast.
 */
package com.cyrevan.perfection;

import android.view.View;

final class DailyChallengeRevealListener implements View.OnClickListener {
   final DailyChallenge challenge;

   DailyChallengeRevealListener(DailyChallenge dailyChallenge) {this.challenge = dailyChallenge;}

   @Override
   public final void onClick(View view) {
      if (this.challenge.mSoundOn) {
         this.challenge.mSoundEffects.playSound(0);
      }

      // The count is only decremented while positive, so it never drops below zero.
      if(this.challenge.mRevealsLeft > 0) {
    	  this.challenge.mPlacements[0] = 1;
    	  this.challenge.mRevealsLeft--;
    	  this.challenge.mRevealsText.setText("Reveals Left: " + this.challenge.mRevealsLeft);
    	  // The index is fixed at 0, so every reveal targets the first placement.
    	  this.challenge.mRevealIndex = 0;
    	  this.challenge.mTilePlacements[this.challenge.mRevealIndex].setVisibility(View.INVISIBLE);
    	  this.challenge.updateBoard();
      } else { 
    	  if(this.challenge.mSoundOn) {
    		  this.challenge.mSoundEffects.playSound(2);
          }
    	    this.challenge.showToast("no reveals left!");
      }
   }
}
