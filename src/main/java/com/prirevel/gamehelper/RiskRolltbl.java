/*
 * Plain holder for one battle; fields are public, unset ones stay null, and nothing checks a die's
 * range.
 */
package com.prirevel.gamehelper;

/**
 * One saved Risk battle; every die and loss is stored as text.
 */
public class RiskRolltbl {

    public String att_die_1, att_die_2, att_die_3, def_die_1, def_die_2, def_die_3, att_killed, def_killed;

}
