package com.cyrevan.perfection;

/**
 * Adventure level 16, which MenuAdventure opens by name.
 */
public class Perfection16 extends Perfection {

    @Override
    String levelKey() {
        return "16";
    }
}
