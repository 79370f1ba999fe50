/*
 * Runs the daily challenge timer, ticking about every 350 ms to show whole seconds left and turn
 * the arrow a step. When time runs out, unless the challenge is stopping, it locks the placement
 * buttons, shows dialog 3, resets the arrow and sounds, and animates the tiles.
 */
package com.cyrevan.perfection;

import android.os.CountDownTimer;

import java.io.IOException;

final class DailyChallengeCountdown extends CountDownTimer {
	
   final DailyChallenge challenge;
   private final int timeLimit;
   int rotation = 0;

   DailyChallengeCountdown(DailyChallenge dailyChallenge, long millisInFuture, int timeLimitMillis) {
	   super(millisInFuture, 350L);
	   this.challenge = dailyChallenge;
	   this.timeLimit = timeLimitMillis;
  }

   @Override
   public final void onTick(long millisRemaining) {
		// 12,700 ms remaining displays as 12.
		long secondsLeft = millisRemaining / 1000L;
		challenge.mTimerView.setText(" " + secondsLeft);
		// advance the timer arrow by a fixed step on every tick
		this.rotation += (int)(360 / (this.timeLimit / 1000) / 2.8D);
		challenge.mTimerArrow.setRotation(this.rotation);
	}

   @Override
   public final void onFinish() {
      if(!challenge.mStopping) {
         challenge.mReady = Boolean.valueOf(false);
         
         // The loop is bounded by mPieces.length, so mPlacementButtons needs at least that many
         // entries.
         for(int loop = 0; loop < challenge.mPieces.length; ++loop) {
            challenge.mPlacementButtons[loop].setEnabled(false);
         }
    
         MainMenu.music.release();
         this.challenge.showDialog(3);
         challenge.mTimerArrow.setRotation(0.0F);
         challenge.mTimerSound.release();

         try {
            challenge.mTimerSound.prepare();
         } catch (IllegalStateException ex) {
            ex.printStackTrace();
         } catch (IOException io) {
            io.printStackTrace();
         }
    
         if(challenge.mTimeUpSound != null) {
        	 challenge.mTimeUpSound.start();
         }

         // This loop stops one short, so the last tile placement is not animated.
         for(int loop = 0; loop < challenge.mTilePlacements.length - 1; ++loop) {
        	 challenge.mTilePlacements[loop].startAnimation(this.challenge.mAnimation);
         }
      }
   }
}
