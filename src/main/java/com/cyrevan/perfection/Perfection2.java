package com.cyrevan.perfection;

/**
 * Adventure level 2, which MenuAdventure opens by name.
 */
public class Perfection2 extends Perfection {

    @Override
    String levelKey() {
        return "2";
    }
}
