package com.cyrevan.perfection;

/**
 * Adventure level 15, which MenuAdventure opens by name.
 */
public class Perfection15 extends Perfection {

    @Override
    String levelKey() {
        return "15";
    }
}
