package com.cyrevan.perfection;

/**
 * Adventure level 12, which MenuAdventure opens by name.
 */
public class Perfection12 extends Perfection {

    @Override
    String levelKey() {
        return "12";
    }
}
