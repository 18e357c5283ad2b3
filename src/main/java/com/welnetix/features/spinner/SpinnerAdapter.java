/*
 * Displays a list of strings in a spinner, using one layout for the closed spinner and another for
 * its drop-down rows. Both getView and getDropDownView reuse a recycled row when given one. Each
 * keeps the row's text view in a holder stored as the row's tag, so findViewById runs once per
 * inflated row. Rows read their text from the same list passed to the ArrayAdapter superclass,
 * which also supplies the count.
 */
package com.welnetix.features.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<String> {


    /**
     * Caches a row's text view; being static, it holds no reference to the adapter.
     */
    public static class SpinnerViewHolder{
        TextViewPtt textView;
    }

    private Context context;
    private ArrayList<String> items;

    public SpinnerAdapter(Context context, ArrayList<String> objects) {
        // The layout passed to the superclass is not used for rows, because both view methods
        // inflate their own.
        super(context, R.layout.adapter_spinner_dropdown, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new SpinnerViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.adapter_spinner, parent, false);
            viewHolder.textView = (TextViewPtt) convertView.findViewById(R.id.spinner_tv);
            convertView.setTag(viewHolder);
        }else{
            // A recycled row already carries its holder as its tag, so only the text is updated.
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(items.get(position));

        return convertView;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new SpinnerViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.adapter_spinner_dropdown, parent, false);
            viewHolder.textView = (TextViewPtt) convertView.findViewById(R.id.spinner_dropdown_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(items.get(position));
        return convertView;
    }
}
