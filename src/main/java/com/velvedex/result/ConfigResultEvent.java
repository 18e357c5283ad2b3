/*
 * EventBus payload carrying a numeric result code plus, depending on the code, an exception, an
 * integer argument or a download URL.
 */
package com.velvedex.result;

public class ConfigResultEvent {

    private int resultCode;
    private int versionArg;
    private int otherArg;
    private Exception error;
    private String downloadUrl = "";

    public ConfigResultEvent(int resultCode, Exception error) {
        this.resultCode = resultCode;
        this.error = error;
    }

    /**
     * The argument lands in versionArg only for 227 and in otherArg only for 228; for any other
     * code it is dropped and both read 0.
     */
    public ConfigResultEvent(int resultCode, int arg) {
        this.resultCode = resultCode;
        if (resultCode == 227) {
            this.versionArg = arg;
        } else if (resultCode == 228) {
            this.otherArg = arg;
        }
    }

    public int getOtherArg() {
        return otherArg;
    }

    public int getResultCode() { return resultCode; }

    public int getVersionArg() {
        return versionArg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
