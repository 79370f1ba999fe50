package com.cyrevan.perfection;

/**
 * Adventure level 18, which MenuAdventure opens by name.
 */
public class Perfection18 extends Perfection {

    @Override
    String levelKey() {
        return "18";
    }
}
