/*
 * Retries by reloading the challenge's current level through the static loadLevel with its stored
 * mCurrentLevelKey.
 */
package com.cyrevan.perfection;

final class DailyChallengeRetry implements Runnable {
   final DailyChallenge challenge;

   DailyChallengeRetry(DailyChallenge dailyChallenge) {this.challenge = dailyChallenge;}

   @Override
   public final void run() {
      DailyChallenge.loadLevel(this.challenge, this.challenge.mCurrentLevelKey);
   }
}
