/*
 * Category key strings shared as constants, each value being the lowercase form of its constant's
 * name suffix.
 */
package com.talvolix.status.util;

public class Const {

    public static final String KEY_COOL = "cool";
    public static final String KEY_NATURAL = "natural";
    public static final String KEY_FLOWER = "flower";
    public static final String KEY_GOD = "god";
    public static final String KEY_ROMANTIC = "romantic";
    public static final String KEY_LOVE = "love";
}
