/*
 * Shows the user's cars as a list in a dialog 90% of the screen wide and reports the choice to the
 * target fragment. The caller builds it with newInstance, then calls setMyCarModel, and optionally
 * setSelectedCarId, before the dialog is shown, because onActivityCreated reads the model
 * directly. Tapping a row makes CarProfileAdapter call back onCarSelected, which sends that row's
 * car profile id as the "my_car" extra. The add button sends an empty "my_car" instead, so the
 * target can tell the two cases apart. Both use RESULT_OK with the target request code and then
 * close the dialog.
 */
package com.welnetix.features.booking.my_car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.my_car.adapter.CarProfileAdapter;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.myCar.MyCarModel;
import library.com.core23library.utilities.AppContext;

public class DialogMyCar extends AppCompatDialogFragment implements CarSelectListener {

    @InjectView(R.id.button_close)
    LinearLayout buttonClose;
    @InjectView(R.id.list)
    RecyclerView list;
    @InjectView(R.id.add_new_car)
    LinearLayout addNewCar;
    @InjectView(com.torbeza.R.id.title)
    TextViewPtt title;
    /**
     * Set by the caller rather than carried in the arguments; read in onActivityCreated and again
     * in onCarSelected.
     */
    private MyCarModel myCarModel;
    private LinearLayoutManager layoutManager;
    /**
     * From the "isShowAddCar" argument. When false, the title text changes, and a filled list
     * hides the add button.
     */
    private boolean showAddCar;
    /**
     * Car profile id to mark as chosen; when null or empty, the adapter marks bookmarked cars
     * instead.
     */
    private String selectedCarId;

    /**
     * Stores the flag in the arguments so onActivityCreated can read it back.
     */
    public static DialogMyCar newInstance(boolean isShowAddCar) {
        Bundle args = new Bundle();
        args.putBoolean("isShowAddCar", isShowAddCar);

        DialogMyCar fragment = new DialogMyCar();
        fragment.setArguments(args);
        return fragment;
    }

    public void setMyCarModel(MyCarModel myCarModel) {
        this.myCarModel = myCarModel;
    }

    public void setSelectedCarId(String selectedCarId) {
        this.selectedCarId = selectedCarId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_booking_selected_mycar, container, false);
        // The title feature has to be removed before the dialog gets its content view, so this
        // runs in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_note_staff));
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double dialogWidthRatio = 0.9;
        // Recomputed on every start. For a 1080 px wide display the dialog is (int)(0.9 × 1080) =
        // 972 px wide, and its height follows the content.
        int dialogWidth = (int) (dialogWidthRatio * displayMetrics.widthPixels);
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Defaults to true when the argument is absent.
        showAddCar = getArguments().getBoolean("isShowAddCar", true);
        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());

        // The list is only filled when the error code string is "0" and there is at least
        // one car; otherwise the list stays empty and the add button keeps its layout visibility.
        if ("0".equals(myCarModel.getError_code())) {
            if (myCarModel.getResults().getCar_profile_list().size() > 0) {
                list.setLayoutManager(layoutManager);
                // The adapter gets the same list instance that onCarSelected indexes, so tapped
                // positions line up with it.
                CarProfileAdapter adapter = new CarProfileAdapter(myCarModel.getResults().getCar_profile_list(), selectedCarId);
                adapter.setOnCarSelectListener(this);
                list.setAdapter(adapter);
                // With up to four cars the add button follows showAddCar; with five or more it is
                // hidden. For example, 5 cars gives GONE even when showAddCar is true.
                if (myCarModel.getResults().getCar_profile_list().size() < 5) {
                    if (showAddCar) {
                        addNewCar.setVisibility(View.VISIBLE);
                    } else {
                        addNewCar.setVisibility(View.GONE);
                    }
                } else {
                    addNewCar.setVisibility(View.GONE);
                }
            }
        }

        // Runs whether or not the list was filled.
        if (!showAddCar) title.setText(AppContext.getInstance().getContext().getString(R.string.maintenance_add_car_title));

        // Both listeners are set even when the list stays empty, so adding and closing still work.
        addNewCar.setOnClickListener(this::onAddNewCarClick);
        buttonClose.setOnClickListener(this::onCloseClick);
    }


    private void onAddNewCarClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("my_car", "");
        // The result goes straight to the target fragment's onActivityResult, so whoever shows
        // this dialog must have called setTargetFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCarSelected(int position) {
        Intent intent = new Intent();
        // The position comes from the adapter and indexes the same list the adapter was built on.
        intent.putExtra("my_car", myCarModel.getResults().getCar_profile_list().get(position).getCar_profile_id());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    
}
