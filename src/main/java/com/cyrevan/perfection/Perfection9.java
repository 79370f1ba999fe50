package com.cyrevan.perfection;

/**
 * Adventure level 9, which MenuAdventure opens by name.
 */
public class Perfection9 extends Perfection {

    @Override
    String levelKey() {
        return "9";
    }
}
