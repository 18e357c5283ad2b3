/*
 * Shows the bookable services in a two-column grid and returns the user's chosen set to the
 * fragment that opened it. Arguments supply a page id, any previously selected ids and any earlier
 * free-form "other" text. The list is fetched when the view is created, and ServiceListCallback
 * builds the adapter, which reports taps through onServiceToggled. Each toggle updates
 * selectedNames, preDays and selectedIds, which are keyed by service id, along with totalTime, and
 * then refreshes the submit button. Submitting joins the names and ids with commas, takes the
 * largest pre-day value, hands these to the target fragment's onActivityResult and pops the back
 * stack.
 */
package com.welnetix.features.booking.selection;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.SelectOtherServiceBindingBase;
import com.welnetix.features.booking.serviceselected.ServiceSelectedAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceSelectedFragment extends BaseFragment implements ServiceItemListener {

    /**
     * Inflated once and reused across view recreation, because onCreateView inflates only while
     * this is null.
     */
    SelectOtherServiceBindingBase binding;
    /**
     * Maps each selected service id to its display name, with the key "-1" used for the other
     * entry; its size drives the count on the submit button.
     */
    private HashMap<String, String> selectedNames = new HashMap<>();
    /**
     * Keeps ids in the order they were selected, and that order fixes the order of names and ids
     * in the submitted strings.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Comma-joined ids built on submit; the value assigned at index 0 restarts it on each submit.
     */
    private String serviceIds = "";
    private String serviceName;

    /**
     * Maps id to pre_day, and the other entry always gets 1; submit reports the maximum value.
     */
    private HashMap<String, Integer> preDays = new HashMap<>();
    /**
     * True while the other entry is selected, and then submit requires non-empty other text.
     */
    private boolean otherSelected = false;
    private RecyclerView.LayoutManager layoutManager;
    private ServiceSelectedAdapter adapter;

    /**
     * Ids from the arguments, passed to the adapter to pre-select entries; they are not added to
     * selectedIds here.
     */
    private ArrayList<String> selectedServices;
    private ListModel serviceList;
    /**
     * Running sum of getTime over the selected entries, counting the other entry as 1: selecting
     * entries of 30 and 45 gives 75, and deselecting the 30 leaves 45.
     */
    private int totalTime;

    public static ServiceSelectedFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString("page_id", page);
        ServiceSelectedFragment fragment = new ServiceSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reopens the picker with an earlier selection; both extra arguments are optional when read in
     * initArguments.
     */
    public static ServiceSelectedFragment
    newInstanceWithServices(String page, ArrayList<String> serviceSelected,
                            String othersService) {
        Bundle args = new Bundle();
        args.putString("page_id", page);
        args.putStringArrayList("serviceSelected", serviceSelected);
        args.putString("othersService", othersService);
        ServiceSelectedFragment fragment = new ServiceSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingServiceScreen);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_selected, container, false);
        }
        // Runs on every onCreateView, so the list is fetched again and the adapter rebuilt even
        // when the binding is reused.
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        binding.list.setLayoutManager(layoutManager);
        // Must run before loadServiceList, because the callback passes selectedServices to the
        // adapter.
        initArguments();
        loadServiceList();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        // pageName is inherited from the base fragment and is used by loadPageConfig and
        // getPageName.
        pageName = arguments.getString("page_id");

        // A missing list becomes an empty one, so the adapter always receives a non-null list.
        if (arguments.getStringArrayList("serviceSelected") != null) {
            selectedServices = arguments.getStringArrayList("serviceSelected");
        } else {
            selectedServices = new ArrayList<>();
        }

        if (arguments.getString("othersService") != null) {
            String otherValue = arguments.getString("othersService");
            binding.editOtherService.setText(otherValue);
        }

        // The same numeric constant is set as the IME option and compared with the action id, and
        // a match hides the keyboard through the current activity, which is cast to BaseActivity.
        binding.editOtherService.setImeOptions(134217728);
        binding.editOtherService.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 134217728) {
                    ((BaseActivity) AppContext.getInstance().getCurrentContext()).hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        loadPageConfig(pageName);
    }

    public void loadServiceList() {
        binding.buttonSubmit.setOnClickListener(v -> onSubmitClicked(v));
        // The list URL is built from the page title and htmlFields, with is_appointment=true
        // appended.
        String urlRequest = ListManager.getAllListUrl(getContext(), getPageTitle(),
                EntityFieldConfigs.htmlFields, "", null, null) +
                "&is_appointment=true";
        NetworkRequests.enqueueRequest(getContext(),
                new ServiceListCallback(), urlRequest, true, getClass(), 0, "none");
    }

    /**
     * With other selected, empty other text shows the terms layout and the empty-state background
     * instead of submitting; in either branch nothing is sent while no entry is selected.
     */
    private void onSubmitClicked(View v) {
        AnalyticsEvents.logSelectBookingService();
        if (otherSelected) {
            if (binding.editOtherService.length() > 0) {
                // Non-empty text clears any earlier error state before the result is built.
                binding.layoutServiceSelectedTerms.setVisibility(View.GONE);
                binding.editOtherService.setBackgroundDrawable(ContextCompat
                        .getDrawable(AppContext.getInstance().getCurrentContext(), R.drawable.bg_layout_other_service));

                if (selectedNames.size() > 0) {
                    int isPreDay = 0;
                    for (int i = 0 ; i < selectedIds.size() ; i++) {
                        if (i == 0) {
                            // The other entry's name gets the typed text in parentheses: ids
                            // ["12","-1"] with names "Oil" and the other label, plus text
                            // "wipers", give "Oil,<other label> (wipers)" and ids "12,-1".
                            if (selectedIds.get(i).contains("-1")) {
                                serviceName = selectedNames.get(selectedIds.get(i))
                                        + " (" + binding.editOtherService.getText().toString() + ")";
                            } else {
                                serviceName = selectedNames.get(selectedIds.get(i));
                            }
                            serviceIds = selectedIds.get(i);
                            preDays.get(selectedIds.get(i));
                        } else {
                            if (selectedIds.get(i).contains("-1")) {
                                serviceName = String.format("%s,%s (%s)", serviceName,
                                        selectedNames.get(selectedIds.get(i)),
                                        binding.editOtherService.getText().toString());
                            } else {
                                serviceName = String.format("%s,%s", serviceName, selectedNames
                                        .get(selectedIds.get(i)));
                            }
                            serviceIds = String.format("%s,%s", serviceIds, selectedIds.get(i));
                        }
                        // Keeps the largest pre_day: selected values 2 and 1 give 2.
                        if (preDays.get(selectedIds.get(i)) > isPreDay) {
                            isPreDay = preDays.get(selectedIds.get(i));
                        }
                    }
                    // The Intent only carries extras and is passed straight to the target's
                    // onActivityResult; numbers are sent as strings.
                    Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), ServiceSelectedFragment.class);
                    intent.putExtra("serviceName", serviceName);
                    intent.putExtra("serviceID", serviceIds);
                    intent.putStringArrayListExtra("listId", selectedIds);
                    // The "others" extra is added only in this branch, where other text is
                    // required.
                    intent.putExtra("others", binding.editOtherService.getText().toString());
                    intent.putExtra("pre_day", "" + isPreDay);
                    intent.putExtra("time", "" + totalTime);
                    // The caller must have set a target fragment and request code, because the
                    // result goes directly to that fragment before the back stack is popped.
                    getTargetFragment().onActivityResult(getTargetRequestCode(),
                            Activity.RESULT_OK, intent);
                    getFragmentManager().popBackStack();
                }
            } else {
                binding.layoutServiceSelectedTerms.setVisibility(View.VISIBLE);
                binding.editOtherService.setBackgroundDrawable(ContextCompat
                        .getDrawable(AppContext.getInstance().getCurrentContext(), R.drawable.bg_layout_other_service_empty));
            }
         } else {
            // Without the other entry no text is required, so any earlier error state is cleared
            // first.
            binding.layoutServiceSelectedTerms.setVisibility(View.GONE);
            binding.editOtherService.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getCurrentContext(),
                    R.drawable.bg_layout_other_service));
            // Same join as the branch above, but without the parenthesised other text; for
            // example, ids ["12","7"] give "12,7".
            if (selectedNames.size() > 0) {
                int isPreDay = 0;
                for (int i = 0 ; i < selectedIds.size() ; i++) {
                    if (i == 0) {
                        serviceName = selectedNames.get(selectedIds.get(i));
                        serviceIds = selectedIds.get(i);
                    } else {
                        serviceName = serviceName + "," + selectedNames.get(selectedIds.get(i));
                        serviceIds = serviceIds + "," + selectedIds.get(i);
                    }
                    if (preDays.get(selectedIds.get(i)) > isPreDay) {
                        isPreDay = preDays.get(selectedIds.get(i));
                    }
                }
                Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), ServiceSelectedFragment.class);
                intent.putExtra("serviceName", serviceName);
                intent.putExtra("serviceID", serviceIds);
                intent.putStringArrayListExtra("listId", selectedIds);
                intent.putExtra("pre_day", "" + isPreDay);
                intent.putExtra("time", "" + totalTime);
                getTargetFragment().onActivityResult(getTargetRequestCode(),
                        Activity.RESULT_OK, intent);
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onServiceToggled(int toggledIndex, boolean isSelected) {
        // An index past the end of the list is the "other" entry, stored under "-1"
        if (isSelected) {
            // serviceList must already be parsed, which holds because toggles come only from the
            // adapter that the callback builds after parsing.
            if (toggledIndex > serviceList.getResultShoppening().size() - 1) {
                totalTime = totalTime + 1;
                otherSelected = true;
                selectedNames.put("-1", AppContext.getInstance().getCurrentContext().getResources()
                        .getString(R.string.service_selected_other));
                preDays.put("-1", 1);
                selectedIds.add("-1");
                // Selecting other reveals its section; the typed text is read only on submit.
                binding.selectOthers.setVisibility(View.VISIBLE);
                binding.selectOthers.setFocusable(true);
            } else {
                totalTime = totalTime + serviceList.getResultShoppening().get(toggledIndex).getTime();
                selectedNames.put(serviceList.getResultShoppening()
                        .get(toggledIndex).getId(), LanguageHelper
                        .getLocalizedModelText(serviceList.getResultShoppening().get(toggledIndex).getName()));
                preDays.put(serviceList.getResultShoppening()
                        .get(toggledIndex).getId(), serviceList.getResultShoppening()
                        .get(toggledIndex).getPre_day());
                selectedIds.add(serviceList.getResultShoppening().get(toggledIndex).getId());
            }
        } else {
            if (toggledIndex > serviceList.getResultShoppening().size() - 1) {
                totalTime = totalTime - 1;
                otherSelected = false;
                selectedNames.remove("-1");
                preDays.remove("-1");
                binding.selectOthers.setVisibility(View.GONE);
                binding.selectOthers.setFocusable(false);
                // Deselecting other clears its text, so selecting it again starts empty.
                binding.editOtherService.setText("");
                for (int i = 0 ; i < selectedIds.size() ; i++) {
                    if (selectedIds.get(i).contains("-1")) {
                        selectedIds.remove(i);
                    }
                }
            } else {
                totalTime = totalTime - serviceList.getResultShoppening().get(toggledIndex).getTime();
                // Name, pre-day and order entries for the id are all removed together, keeping the
                // three stores aligned.
                selectedNames.remove(serviceList.getResultShoppening().get(toggledIndex).getId());
                preDays.remove(serviceList.getResultShoppening().get(toggledIndex).getId());
                for (int i = 0 ; i < selectedIds.size() ; i++) {
                    if (selectedIds.get(i).equals(serviceList.getResultShoppening().get(toggledIndex).getId())) {
                        selectedIds.remove(i);
                    }
                }
            }
        }
        // The label shows the selection count, so two selected entries format the string with "2";
        // with none selected, the button goes back to disabled with the default label.
        if (selectedNames.size() > 0) {
            binding.buttonSubmit.setEnabled(true);
            binding.buttonSubmit.setTextColor(ContextCompat.getColor(AppContext.getInstance().getCurrentContext(), R.color.color_wht));
            binding.buttonSubmit.setText(String.format(AppContext.getInstance().getCurrentContext()
                    .getResources().getString(R.string.service_selected_button_submit_selected),
                    String.valueOf(selectedNames.size())));
        } else {
            binding.buttonSubmit.setEnabled(false);
            binding.buttonSubmit.setTextColor(ContextCompat.getColor(AppContext.getInstance().getCurrentContext(),
                    R.color.fit_auto_color14));
            binding.buttonSubmit.setText(AppContext.getInstance().getCurrentContext().getResources()
                    .getString(R.string.service_selected_button_submit));
        }
    }

    @Override
    public void showError(boolean isComplete) {
        // The isComplete flag is not read: the dialog always uses the error title with the
        // submit-button string as its message.
        showMessageDialog(AppContext.getInstance().getCurrentContext().getResources().getString(R.string.dialog_error_title),
                AppContext.getInstance().getCurrentContext().getResources().getString(
                        R.string.service_selected_button_submit));
    }

    /**
     * Stores the parsed list in serviceList, which onServiceToggled indexes into; the adapter is
     * built only when the error code is "0", and the error callbacks are empty.
     */
    private class ServiceListCallback implements RequestListener {

        @Override
        public void onResponse(int i, BaseRequest baseRequest, String response) {
            serviceList = GsonProvider.getInstance().getGsonBuilder().create().fromJson(
                    response, ListModel.class);
            if (serviceList.getErrorcode().equals("0")) {
                adapter = new ServiceSelectedAdapter(serviceList,
                        getPageName());
                // Routes adapter toggles back to onServiceToggled.
                adapter.setListener(ServiceSelectedFragment.this);
                // Pre-selects the ids passed in through the arguments.
                adapter.setSelectedIds(selectedServices);
                binding.list.setAdapter(adapter);
            }
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {

        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }
}
