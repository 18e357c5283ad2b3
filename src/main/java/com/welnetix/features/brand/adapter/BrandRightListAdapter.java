/*
 * Keeps all of LeftListAdapter's data handling and only swaps the row layout for
 * default_right_adapter. Rows are still wrapped in LeftViewHolder, so the right layout is bound by
 * the same holder as the left one.
 */
package com.welnetix.features.brand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.torbeza.model.utilities.ListModel;

/**
 * The brand list of LeftListAdapter with the image on the right.
 */
public class BrandRightListAdapter extends LeftListAdapter {

   public BrandRightListAdapter(ListModel listModel, String pageKey) {
      super(listModel, pageKey);
   }

   @Override
   public LeftViewHolder createLeftViewHolder(ViewGroup viewGroup, int position) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.default_right_adapter, viewGroup, false);
      return new LeftViewHolder(view);
   }
}
