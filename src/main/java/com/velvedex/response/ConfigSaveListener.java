/*
 * Callback receiving the unparsed response body after a save succeeds.
 */
package com.velvedex.response;

public interface ConfigSaveListener {

    void onConfigSaved(String response);
}
