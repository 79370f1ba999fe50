package com.cyrevan.perfection;

/**
 * Runnable that reloads the level named by the challenge's current mCurrentLevelKey.
 */
final class DailyChallenge$43 implements Runnable {
   final DailyChallenge challenge;

   DailyChallenge$43(DailyChallenge dailyChallenge) {this.challenge = dailyChallenge;}

   @Override
   public final void run() {
      DailyChallenge.loadLevel(this.challenge, this.challenge.mCurrentLevelKey);
   }
}
