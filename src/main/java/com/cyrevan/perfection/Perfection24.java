package com.cyrevan.perfection;

/**
 * Adventure level 24, which MenuAdventure opens by name.
 */
public class Perfection24 extends Perfection {

    @Override
    String levelKey() {
        return "24";
    }
}
