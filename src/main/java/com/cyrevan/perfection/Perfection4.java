package com.cyrevan.perfection;

/**
 * Adventure level 4, which MenuAdventure opens by name.
 */
public class Perfection4 extends Perfection {

    @Override
    String levelKey() {
        return "4";
    }
}
