/*
 * Holds five die-outcome strings, a total string and an id.
 */
package com.prirevel.gamehelper;

public class DiceRolltbl {

    public String outcome_1, outcome_2, outcome_3, outcome_4, outcome_5,result;
    public String id;

}
