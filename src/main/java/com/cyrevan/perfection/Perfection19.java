package com.cyrevan.perfection;

/**
 * Adventure level 19, which MenuAdventure opens by name.
 */
public class Perfection19 extends Perfection {

    @Override
    String levelKey() {
        return "19";
    }
}
