/*
 * Turns an auto-complete field into a tap-to-open picker. On gaining focus it resets the filter to
 * the empty string, hides the soft keyboard, drops the key listener so no text can be typed, and
 * closes any open list. A quick tap, meaning down to up in under 200 ms, then toggles the
 * dropdown, and dropDownShown records whether this view last opened it. Picking an item or losing
 * focus clears that flag, so the next tap opens the list again.
 */
package com.welnetix.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.util.Calendar;

public class DropDownAutoCompleteView extends AppCompatAutoCompleteTextView implements
        AdapterView.OnItemClickListener {

    private boolean dropDownShown;
    /**
     * Wall-clock time in milliseconds of the last ACTION_DOWN, compared against the matching
     * ACTION_UP.
     */
    private long lastTouchTime;

    public DropDownAutoCompleteView(Context context) {
        super(context);
        // The view listens to its own item clicks so onItemClick can clear dropDownShown; a later
        // setOnItemClickListener call replaces this listener and with it that reset.
        setOnItemClickListener(this);
    }

    public DropDownAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(this);
    }

    public DropDownAutoCompleteView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        setOnItemClickListener(this);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so filtering and showDropDown work even with empty text and the full list
        // appears without typing.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Reset the filter so all items are available
            performFiltering("", 0);

            InputMethodManager inputManager = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
            setKeyListener(null);
            dismissDropDown();
        } else {
            dropDownShown = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;

            case MotionEvent.ACTION_UP:
                long now = Calendar.getInstance().getTimeInMillis();
                // Example: down at 1000 ms and up at 1150 ms gives 150, so the list toggles; an up
                // at 1250 ms gives 250 and the press is ignored.
                if (now - lastTouchTime < 200) {
                    if (dropDownShown) {
                        dismissDropDown();
                        dropDownShown = false;
                    } else {
                        // On a first tap the focus change runs onFocusChanged, which dismisses the
                        // dropdown, so showing it only afterwards keeps it open.
                        requestFocus();
                        showDropDown();
                        dropDownShown = true;
                    }
                }
                break;

            default:
                break;
        }
        // Every event still reaches the base class, so its own click and focus handling runs after
        // the toggle.
        return super.onTouchEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dropDownShown = false;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right,
                                                        Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

}
