/*
 * A spinner that shows a list of strings through its own ArrayAdapter and styles each drop-down
 * row. The constructors that take attributes call init, which keeps the context and installs an
 * adapter over the internal items list. setItems replaces that list's contents and installs a
 * fresh adapter.
 */
package com.welnetix.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pttdigital.fitauto.R;

import java.util.ArrayList;

import library.com.core23library.utilities.AppContext;

public class CustomSpinnerView extends AppCompatSpinner {

    private Context context;

    /**
     * The same list object is handed to each ItemAdapter, which ArrayAdapter reads directly, so
     * setItems refills this list rather than replacing it.
     */
    private ArrayList<String> items = new ArrayList<>();

    /**
     * These two constructors skip init and only keep the context, so no adapter is set
     * until setItems is called.
     */
    public CustomSpinnerView(Context context){
        super(context);
        this.context = context;
    }
    public CustomSpinnerView(Context context, int mode){
        super(context, mode);
        this.context = context;
    }
    public CustomSpinnerView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int mode){
        super(context, attrs, defStyleAttr, mode);
        init(context, attrs);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme){
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context = context;
        updateAdapter();
    }

    private void updateAdapter(){

        // Rows come from the item_spinner_quantity layout, which the drop-down cast below requires
        // to be a TextViewPtt.
        ItemAdapter itemAdapter = new ItemAdapter(context, R.layout.item_spinner_quantity, items);

        setAdapter(itemAdapter);
    }

    /**
     * A null argument makes addAll throw after the old items were already cleared.
     */
    public void setItems(ArrayList<String> items){
        this.items.clear();
        this.items.addAll(items);
        updateAdapter();
    }


    public class ItemAdapter extends ArrayAdapter<String> {

        private Context context;

        private ArrayList<String> items;

        public ItemAdapter(Context context, int resource, ArrayList<String> objects) {
            super(context, resource, objects);
            this.context = context;

            items = objects;
        }

        @Override
        public boolean isEnabled(int position) {

            return true;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // The row built by ArrayAdapter is cast to TextViewPtt, so the row layout's root must
            // be one or this throws ClassCastException.
            TextViewPtt view = (TextViewPtt) super.getDropDownView(position, convertView, parent);

            // getResources resolves to the enclosing spinner, since ArrayAdapter has no such
            // method; the font file itself is read from the assets of the AppContext context.
            Typeface fontStyle = Typeface.createFromAsset(AppContext.getInstance().getContext().getResources().getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_75_bold));

            view.setTypeface(fontStyle);
            // Each drop-down row is set to bold at 22sp every time it is built or reused.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

            return view;
        }
    }
}
