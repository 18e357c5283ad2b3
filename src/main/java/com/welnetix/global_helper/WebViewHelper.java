package com.welnetix.global_helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pttdigital.fitauto.R;
import com.welnetix.webview.WebLinkEvent;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class WebViewHelper {

    public static void setupWebView(WebView webView, final Context c) {
        webView.clearHistory();

        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they have expired and goes to
        // the network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setTransitionGroup(true);
        }

        // TEXT_AUTOSIZING exists from KitKat on; older releases fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:") || url.startsWith("Telephone :")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        c.startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    String[] tokenizedUrl = url.split("/");
                    openWebPage(c, tokenizedUrl, url);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    openExternalUrl(c, url);
                    return true;
                } else if (url.startsWith("intent://")) {
                    openIntentUrl(c, url);
                } else if (url.startsWith("market://")) {
                    openExternalUrl(c, url);
                    return true;
                }

                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    private static void openExternalUrl(Context c, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            c.startActivity(intent);

        } catch (Exception e) {
        }
    }

    private static void openWebPage(Context c, String[] tokenizedUrl, String url) {
        if (tokenizedUrl.length > 0) {
            // An "embed" first segment opens the URL with ACTION_VIEW outside the app. Every other
            // web URL is posted as a WebLinkEvent marked in-app, for an EventBus subscriber to
            // show.
            if (tokenizedUrl.length > 3 && tokenizedUrl[3].equals("embed")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                c.startActivity(intent);
            } else {
                WebLinkEvent inAppPageEvent = new WebLinkEvent();
                inAppPageEvent.setInApp(true);
                inAppPageEvent.setUrl(url);
                EventBus.getDefault().post(inAppPageEvent);
            }
        }
    }

    private static void openIntentUrl(Context c, String url) {
        HashMap<String, String> params = parseIntentParams(url);

        if (params.get("scheme") != null &&
                isPackageInstalled(params.get("package"), c)) {

            String schemeUrl = buildSchemeUrl(url, params);

            if (isPackageInstalled(params.get("package"), c)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
                    c.startActivity(intent);
                } catch (Exception e) {
                    // A failed launch only shows a short toast.
                    Toast.makeText(c, "Cannot open url", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                c.startActivity(intent);
            } catch (Exception e) {
                // fall back to the Play Store page of the target package
                openExternalUrl(c, c.getString(R.string.url_prefix_play_store) + params.get("package"));
            }
        }
    }

    private static String buildSchemeUrl(String url, HashMap<String, String> params) {
        String schemeUrl = url.split("#Intent;")[0];
        return schemeUrl.replace("intent://", params.get("scheme") + "://");
    }

    private static HashMap<String, String> parseIntentParams(String url) {
        String[] intentUrlSections = url.split("#Intent;");
        // A URL without "#Intent;" yields no parameters.
        String[] params = intentUrlSections.length > 1 ? intentUrlSections[1].split(";") : new String[0];
        HashMap<String, String> dict = new HashMap<>();

        for (String p : params) {
            try {
                String[] keyValue = p.split("=");
                // Only exact key=value pairs are kept. "end" has no "=", and a value that contains
                // "=" splits into more than two parts, so both are skipped; a repeated key keeps
                // its last value.
                if (keyValue.length == 2) {
                    dict.put(keyValue[0], keyValue[1]);
                }
            } catch (IndexOutOfBoundsException e) {
            }
        }

        return dict;
    }

    private static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty textColor falls back to the ConfigStore colour; otherwise it must be a
     * colour int written in decimal. The font-face named 'Roboto' points at an asset font file and
     * is applied to .frame, the headings, strong, body and p.
     */
    public static String buildStyleSheet(String textColor) {
        String css = "<style>";

        if (TextUtils.isEmpty(textColor)) {
            textColor = getTextColor();
        } else {
            textColor = formatColor(textColor);
        }

        css += "@font-face {font-family: 'Roboto';src: url('file:///android_asset/fonts/DB-Heavent-Li.ttf');}";
        css += ".frame{font-family: 'Roboto'; color:" + textColor + ";} ";

        css += "h3{font-family: 'Roboto'; color:" + textColor + ";} ";
        css += "h1{font-family: 'Roboto';  color:" + textColor + ";} ";
        css += "h2{font-family: 'Roboto';  color:" + textColor + ";} ";

        css += "strong{font-family: 'Roboto'; color:" + textColor + ";} ";

        css += "body, p{font-family: 'Roboto'; color:" + textColor + ";} ";
        css += "iframe{ width: 100%;}";

        // The link rules ignore the textColor argument: a:link uses getLinkColor and the other
        // link states use getTextColor.
        css += "a:link {text-decoration:none; color:" + getLinkColor() + ";font-family: 'Roboto'; } " +
                " a:visited {text-decoration:none; color:" + getTextColor() + "; font-family: 'Roboto';} " +
                "a:hover {text-decoration:underline; color:" + getTextColor() + "; font-family: 'Roboto';}  " +
                " a:active {text-decoration:underline; color:" + getTextColor() + "; font-family: 'Roboto';}" +
                " a{text-decoration:none; color:" + getTextColor() + ";font-family: 'Roboto'; }";
        css += "</style>";
        return css;
    }

    /**
     * Same computation as getTextColor; only the fallback differs, used when the lookup or the
     * unboxing throws.
     */
    private static String getLinkColor() {
        String hex;
        try {
            Integer type = ConfigStore.getInstance().getCode(4);
            // Masking drops the alpha byte, so a code of 0xFF336699 becomes "#336699".
            int rgb = type & 0x00FFFFFF;
            hex = String.format("#%06X", (0xFFFFFF & rgb));
        } catch (Exception e) {
            hex = "#FFFF00";
        }
        return hex;
    }

    private static String getTextColor() {
        String hex;
        try {
            Integer type = ConfigStore.getInstance().getCode(4);
            int rgb = type & 0x00FFFFFF;
            hex = String.format("#%06X", (0xFFFFFF & rgb));
        } catch (Exception e) {
            hex = "#4d4d4d";
        }
        return hex;
    }

    private static String formatColor(String urlSchemeColor) {
        String hex;
        try {
            // Parses a signed decimal string: "-13408615" is 0xFF336699 and gives "#336699". Text
            // such as "#336699" fails to parse and yields "#4d4d4d".
            int rgb = Integer.parseInt(urlSchemeColor);
            int color = rgb & 0x00FFFFFF;
            hex = String.format("#%06X", (0xFFFFFF & color));
        } catch (Exception e) {
            hex = "#4d4d4d";
        }
        return hex;
    }
}
