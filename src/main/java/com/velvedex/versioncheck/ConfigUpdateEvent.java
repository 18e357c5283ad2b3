package com.velvedex.versioncheck;

/**
 * Carries no data; subscribers react to its type alone.
 */
public class ConfigUpdateEvent {

    // Posted when the user confirms a config message dialog, or cancels one that is not an update prompt.
}
