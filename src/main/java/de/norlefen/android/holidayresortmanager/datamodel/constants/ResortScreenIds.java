/*
 * Six string constants naming resort screens; each value is its constant's name in camel case, so
 * all six values differ.
 */
package de.norlefen.android.holidayresortmanager.datamodel.constants;

public class ResortScreenIds {
    public static final String RESORT_SCREEN_01 = "resortScreen01";
    public static final String RESORT_SCREEN_02 = "resortScreen02";
    public static final String RESORT_SCREEN_03 = "resortScreen03";
    public static final String RESORT_SCREEN_04 = "resortScreen04";
    public static final String RESORT_SCREEN_05 = "resortScreen05";
    public static final String RESORT_SCREEN_06 = "resortScreen06";
}
