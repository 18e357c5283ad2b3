package com.welnetix.support;

/**
 * Holds whether a permission is enabled.
 */
public class PermissionState {
    /**
     * Set only at construction; there is no setter.
     */
    private boolean enabled;

    public PermissionState(boolean enable) {
        this.enabled = enable;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
