package com.cyrevan.perfection;

/**
 * Adventure level 5, which MenuAdventure opens by name.
 */
public class Perfection5 extends Perfection {

    @Override
    String levelKey() {
        return "5";
    }
}
