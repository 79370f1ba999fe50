package com.cyrevan.perfection;

/**
 * Adventure level 20, which MenuAdventure opens by name.
 */
public class Perfection20 extends Perfection {

    @Override
    String levelKey() {
        return "20";
    }
}
