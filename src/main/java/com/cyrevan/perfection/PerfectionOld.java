package com.cyrevan.perfection;

/**
 * The level game with the board in tray order, for Board Shuffling off.
 */
public class PerfectionOld extends Perfection {

    public PerfectionOld() {
        mShuffled = false;
    }
}
