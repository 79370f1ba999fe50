package com.cyrevan.perfection;

/**
 * Adventure level 3, which MenuAdventure opens by name.
 */
public class Perfection3 extends Perfection {

    @Override
    String levelKey() {
        return "3";
    }
}
