package com.cyrevan.perfection;

/**
 * Adventure level 17, which MenuAdventure opens by name.
 */
public class Perfection17 extends Perfection {

    @Override
    String levelKey() {
        return "17";
    }
}
