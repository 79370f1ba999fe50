package com.cyrevan.perfection;

/**
 * Adventure level 14, which MenuAdventure opens by name.
 */
public class Perfection14 extends Perfection {

    @Override
    String levelKey() {
        return "14";
    }
}
