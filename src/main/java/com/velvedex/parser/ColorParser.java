package com.velvedex.parser;

import android.graphics.Color;

public class ColorParser extends Color {
    /**
     * Accepts "#RRGGBB" or "#RRGGBBAA"; any other length, or a failure above, falls through to
     * parseColor on the trimmed text.
     */
    public static int parseHexColor(String colorHex) {
        final String colorHexTrim = colorHex.trim();

        try {
            if(colorHexTrim.length()==7 ) {//contains only rgb
                return parseColor( colorHexTrim );
            } else if(colorHexTrim.length()==9){//contains rgb followed by alpha
                // Example: "#11223380" becomes "#80112233", moving alpha in front as Android
                // expects.
                String rgb = colorHexTrim.substring(1, 7);
                String alpha = colorHexTrim.substring(7, 9);
                //Convert string to color with the Alpha specified first in AARRGGBB format.
                return parseColor( String.format("#%s%s", alpha, rgb) );
            }
        } catch( IllegalArgumentException e ) {}

        // May throw IllegalArgumentException for text parseColor rejects; a null input throws on
        // trim().
        return parseColor( colorHexTrim );
    }
}
