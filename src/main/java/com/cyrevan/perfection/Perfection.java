package com.cyrevan.perfection;

import android.content.SharedPreferences;

/**
 * The level game: the board of the level after the saved progress, shuffled and timed.
 */
public class Perfection extends DailyChallenge {

    /** The level's number is its key. */
    @Override
    String levelKey() {
        return String.valueOf(mPrefs.getInt("Level", 0) + 1);
    }

    /**
     * Level keeps the highest level won; once it reaches the level limit, Adventure opens in
     * MainMenu2.
     */
    @Override
    void saveProgress() {
        int level = Math.max(mPrefs.getInt("Level", 0), Integer.parseInt(mCurrentLevelKey));
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt("Level", level);
        if (level >= MyApplicationController.levelLimit) {
            editor.putBoolean("Grid10unlocked", true);
        }
        editor.commit();
    }
}
