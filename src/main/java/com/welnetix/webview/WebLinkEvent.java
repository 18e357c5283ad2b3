/*
 * Carries a link a web page tried to open: its URL and an in-app flag, defaulting to an empty URL
 * and false.
 */
package com.welnetix.webview;

public class WebLinkEvent {
    private boolean inApp = false;
    private String url = "";

    public boolean getInApp() {
        return inApp;
    }

    public void setInApp(boolean inApp) {
        this.inApp = inApp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
