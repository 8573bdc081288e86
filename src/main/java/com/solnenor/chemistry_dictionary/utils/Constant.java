/*
 * Mutable static values shared across the app, including ad counters.
 */
package com.solnenor.chemistry_dictionary.utils;

public class Constant {
    public static int adShow = 5;
    public static int adCount = 0;

    public static String GG = "Y29tLnZlbm94LmNoZW";

}
