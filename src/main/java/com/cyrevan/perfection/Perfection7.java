package com.cyrevan.perfection;

/**
 * Adventure level 7, which MenuAdventure opens by name.
 */
public class Perfection7 extends Perfection {

    @Override
    String levelKey() {
        return "7";
    }
}
