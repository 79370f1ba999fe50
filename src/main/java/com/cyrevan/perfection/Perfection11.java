package com.cyrevan.perfection;

/**
 * Adventure level 11, which MenuAdventure opens by name.
 */
public class Perfection11 extends Perfection {

    @Override
    String levelKey() {
        return "11";
    }
}
