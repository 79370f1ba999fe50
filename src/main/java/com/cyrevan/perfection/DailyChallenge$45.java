package com.cyrevan.perfection;

import android.media.MediaPlayer;

/**
 * Completion listener that deliberately does nothing when playback finishes.
 */
final class DailyChallenge$45 implements MediaPlayer.OnCompletionListener {
   final DailyChallenge challenge;

   DailyChallenge$45(DailyChallenge dailyChallenge) {this.challenge = dailyChallenge;}

   @Override
   public final void onCompletion(MediaPlayer mp) {
   }
}
