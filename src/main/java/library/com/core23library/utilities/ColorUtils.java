/*
 * A thin pass-through to ColorParser.parseHexColor, returning the packed int that parser produces,
 * with nothing cached.
 */
package library.com.core23library.utilities;

import com.velvedex.parser.ColorParser;

/**
 * Parses the config's colours ("#RRGGBB" or "#RRGGBBAA"); text it cannot read throws
 * IllegalArgumentException.
 */
public class ColorUtils {

    public static int parseColor(String colorHex) {
        return ColorParser.parseHexColor(colorHex);
    }
}
