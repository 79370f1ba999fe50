package com.cyrevan.perfection;

/**
 * Adventure level 1, which MenuAdventure opens by name.
 */
public class Perfection1 extends Perfection {

    @Override
    String levelKey() {
        return "1";
    }
}
