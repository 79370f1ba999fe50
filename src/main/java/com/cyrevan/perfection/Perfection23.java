package com.cyrevan.perfection;

/**
 * Adventure level 23, which MenuAdventure opens by name.
 */
public class Perfection23 extends Perfection {

    @Override
    String levelKey() {
        return "23";
    }
}
