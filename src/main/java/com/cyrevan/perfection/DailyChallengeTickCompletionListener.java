/*
 * Completion listener for a MediaPlayer that keeps a reference to the challenge but does nothing
 * when playback ends.
 */
package com.cyrevan.perfection;

import android.media.MediaPlayer;

final class DailyChallengeTickCompletionListener implements MediaPlayer.OnCompletionListener {
   final DailyChallenge challenge;

   DailyChallengeTickCompletionListener(DailyChallenge dailyChallenge) {this.challenge = dailyChallenge;}

   @Override
   public final void onCompletion(MediaPlayer mp) {
   }
}
