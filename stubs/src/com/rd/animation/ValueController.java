// Stand-in for the page indicator library's ValueController (no registry serves it): here it
// only holds the listener through which an animation reports its values.
package com.rd.animation;

public class ValueController {

    public interface UpdateListener {
        void onUpdate(int first, int second);
    }
}
