package com.cyrevan.perfection;

/**
 * Adventure level 8, which MenuAdventure opens by name.
 */
public class Perfection8 extends Perfection {

    @Override
    String levelKey() {
        return "8";
    }
}
