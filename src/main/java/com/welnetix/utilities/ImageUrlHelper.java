/*
 * Inserts a size suffix before the file extension of URLs whose fourth slash-separated part is
 * "image", and returns any other URL unchanged.
 */
package com.welnetix.utilities;

public class ImageUrlHelper {
    public static String appendSuffixToImageUrl(String url, String suffix) {
        suffix = "-" + suffix + "_" + suffix;

        String[] path = url.split("/");

        String pathname = "";

        if (path[3].equals("image")) {
            String name = path[path.length - 1];
            int pos = name.lastIndexOf(".");

            String filename = name.substring(0, pos);
            String extension = name.substring(pos);

            for (int i = 0; i < path.length - 1; i++) {
                if (i > 0) {
                    pathname += "/";
                }

                pathname += path[i];
            }

            pathname += "/" + filename + suffix + extension;

            return pathname;
        } else {
            return url;
        }
    }
}
