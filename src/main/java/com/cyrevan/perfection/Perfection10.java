package com.cyrevan.perfection;

/**
 * Adventure level 10, which MenuAdventure opens by name.
 */
public class Perfection10 extends Perfection {

    @Override
    String levelKey() {
        return "10";
    }
}
