/*
 * Derives item sizes from the ScreenSize dimensions with integer math; for example, a 1080px width
 * gives 270 for a quarter. Each call also overwrites the one shared static field.
 */
package com.welnetix.utilities;

import library.com.core23library.app.ScreenSize;

public class ItemSizeCalculator {
    static private int size;

    public static int getQuarterWidth(){
        size = ScreenSize.screenWidth/4;
        return size;
    }

    public static int getRatioHeight(){
        size = (int)(ScreenSize.screenHeight * 0.35);
        return size;
    }

    public static int getWidthDivided(int divided){
        size = ScreenSize.screenWidth/divided;
        return size;
    }
}
