package com.welnetix.structure.tablayout.flag;

/**
 * Holder for a single boolean flag.
 */
public class FlagHolder {
    private boolean enabled;
    public FlagHolder()
    {
        this.enabled = false;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
