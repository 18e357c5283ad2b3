/*
 * Rewrites HTML so that each iframe whose src mentions youtube becomes a clickable thumbnail block
 * built from youtubeTemplate. The $youtube_url and $youtube_image placeholders are filled from the
 * iframe's src. Iframes are found with a lazy regex, their src is read with a second regex, and
 * the thumbnail URL comes from the video id in an /embed/ path.
 */
package com.welnetix.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeEmbedHelper {
    public static String youtubeTemplate = "<div style=\"width:100%;\" background-color:blue;=\"\" position:relative;=\"\" onclick=\"document.location='$youtube_url'\"><img src=\"$youtube_image\" style=\"width:100%;\" position:absolute;=\"\"><img src=\"play_video_bt.png\" style=\"width:10%;position: a;position: absolute;left: 50%;margin-left:-5%;margin-top: 31%;text-align: center;\" position:absolute;=\"\" padding:33%=\"\" 45%;=\"\"></div>";

    public static String replaceIframesWithYoutube(String body) {
        // Without DOTALL, an iframe that spans a line break is not matched and stays in the body
        // as it is.
        Pattern p_iframe = Pattern.compile("<iframe(.+?)</iframe>");
        Matcher m = p_iframe.matcher(body);

        // The matcher keeps scanning the original text while body is rebuilt, and String.replace
        // swaps every identical iframe in one go.
        while (m.find()) {
            String iframe_source = m.group(1);
            String youtube_iframe = new String(youtubeTemplate);
            String fullIframeHtml = String.format("<iframe%s</iframe>", iframe_source);

            String youtubeSrc = extractIframeSrc(fullIframeHtml);

            if (youtubeSrc != null && youtubeSrc.contains("youtube")) {
                body = body.replace(fullIframeHtml, youtube_iframe.replace("$youtube_url", youtubeSrc).replace("$youtube_image", getYoutubeThumbnail(youtubeSrc)));
            }
        }

        return body;
    }

    private static String extractYoutubeId(String url) {
        // iframe src="https://www.youtube.com/embed/9VYG2XytAps" frameborder="0" allowfullscreen="allowfullscreen"
        String[] split = url.split("/");

        if (split.length > 4) {
            if (split[3].equals("embed")) {
                return split[4];
            }
        }

        return null;
    }

    private static String extractIframeSrc(String iframeSrc) {

        Pattern pattern = Pattern
                .compile("<iframe[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(iframeSrc);

        if (matcher.find()) {
            return matcher.group(1);
        } else
            return null;
    }

    public static String getYoutubeThumbnail(String youtubeUrl) {
        return youtubeUrl != null ? "http://img.youtube.com/vi/" + extractYoutubeId(youtubeUrl) + "/0.jpg" : null;
    }
}
