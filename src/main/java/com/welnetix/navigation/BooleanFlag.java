/*
 * Mutable boolean holder that stays false until setFlag changes it.
 */
package com.welnetix.navigation;

public class BooleanFlag {
    private boolean flag = false;

    public void setFlag(boolean flag){
        this.flag = flag;
    }

    public boolean getFlag(){
        return this.flag;
    }
}
