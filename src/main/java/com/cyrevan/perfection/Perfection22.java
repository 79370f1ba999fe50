package com.cyrevan.perfection;

/**
 * Adventure level 22, which MenuAdventure opens by name.
 */
public class Perfection22 extends Perfection {

    @Override
    String levelKey() {
        return "22";
    }
}
