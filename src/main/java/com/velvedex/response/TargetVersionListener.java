/*
 * Callback receiving the target_app_config_version string from ConfigResponseHandler.
 */
package com.velvedex.response;

public interface TargetVersionListener {

    void onTargetVersion(String version);
}
