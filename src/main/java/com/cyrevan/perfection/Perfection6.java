package com.cyrevan.perfection;

/**
 * Adventure level 6, which MenuAdventure opens by name.
 */
public class Perfection6 extends Perfection {

    @Override
    String levelKey() {
        return "6";
    }
}
