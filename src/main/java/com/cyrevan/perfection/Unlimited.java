package com.cyrevan.perfection;

/**
 * The daily board with no clock: no countdown and no time-up.
 */
public class Unlimited extends DailyChallenge {

    public Unlimited() {
        mTimed = false;
    }
}
