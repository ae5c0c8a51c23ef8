/*
 * Replacement for com.youth.banner.BannerConfig (banner 1.4.x API): the indicator style and
 * gravity values Banner takes. Called members only.
 */
package com.youth.banner;

public class BannerConfig {

    /** Indicator style: the page number as "n/total". */
    public static final int NUM_INDICATOR = 2;
    /** Indicator gravity: bottom centre. */
    public static final int CENTER = 6;
    /** Indicator gravity: bottom right. */
    public static final int RIGHT = 7;
}
