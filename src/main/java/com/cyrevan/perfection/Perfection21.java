package com.cyrevan.perfection;

/**
 * Adventure level 21, which MenuAdventure opens by name.
 */
public class Perfection21 extends Perfection {

    @Override
    String levelKey() {
        return "21";
    }
}
