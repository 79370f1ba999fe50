/*
 * Wraps a SoundPool on the music stream. initialize must run before the other methods, loadSound
 * maps a caller's key to the pool's sample id, and playSound looks that key up and plays the
 * sample once at the music stream's current volume.
 */
package com.cyrevan.perfection;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager {

    private SoundPool  soundPool;
    private HashMap<Integer, Integer> soundIds;
    private Context context;

    //for getting the user's preference for the volume
    private AudioManager  audioManager;

    public final void initialize(final Context context) {
        this.context = context;

        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<Integer, Integer>();

        this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void loadSound(final int id, final int resourceId) {
        soundIds.put(id, soundPool.load(this.context, resourceId, 1 ));
    }

    public final void playSound(final int id) {

        final float volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // A key never given to loadSound yields null here, and unboxing it throws
        // NullPointerException; loop 0 plays once at normal rate 1.0.
        soundPool.play(
               soundIds.get(id)
             , volume
             , volume
             , 1
             , 0
             , 1.0f
        );
    }
}
