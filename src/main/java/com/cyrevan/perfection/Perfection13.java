package com.cyrevan.perfection;

/**
 * Adventure level 13, which MenuAdventure opens by name.
 */
public class Perfection13 extends Perfection {

    @Override
    String levelKey() {
        return "13";
    }
}
