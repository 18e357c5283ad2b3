/*
 * Fetches one appointment's details and drives AppointmentDetailBinder with the result. loadDetail
 * builds the request from the appointment id held in the module variable, so DetailArgsLoader must
 * set that id first. The listener parses the "results" JSON into an AppointmentDetailResponse and
 * a CustomerCourse, calls the binder steps and then hides the loading view. An error with id 1002
 * hides it and shows a toast instead.
 */
package com.welnetix.features.appointment.detail.presenter;

import android.view.View;
import android.widget.Toast;

import com.e.network.request.BaseRequest;
import com.pttdigital.fitauto.R;
import com.e.network.request.RequestListener;
import com.welnetix.features.appointment.detail.model.AppointmentDetailResponse;
import com.welnetix.features.appointment.detail.model.CustomerCourse;
import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.generateUrl.AppointmentManager;
import com.velvedex.parser.GsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentDetailLoader {

    private AppointmentDetailModuleVariable variable;
    /**
     * The last parsed response and course, kept after the callback returns.
     */
    private AppointmentDetailResponse appointment;
    private CustomerCourse detailResult;

    public AppointmentDetailLoader(AppointmentDetailModuleVariable variable) {
        this.variable = variable;
    }

    public void loadDetail() {
        String detailRequest = AppointmentManager.getDetail(variable.getContext(),
                variable.getAppointmentId());

        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int id, BaseRequest request, String response) {
                try {
                    // Expects {"results": {"appointment_detail": {...}, ...}}. A missing key
                    // throws JSONException, which is printed, and the loading view stays up.
                    JSONObject objAppointmentDetail = new JSONObject(response).getJSONObject("results");
                    JSONObject objDetail = objAppointmentDetail.getJSONObject("appointment_detail");
                    appointment = GsonProvider.getInstance().getGsonBuilder().create().fromJson(objDetail
                            .toString(), AppointmentDetailResponse.class);
                    // CustomerCourse is parsed from the whole results object, so its fields sit
                    // beside appointment_detail rather than inside it.
                    detailResult = GsonProvider.getInstance().getGsonBuilder().create().fromJson(objAppointmentDetail
                            .toString(), CustomerCourse.class);

                    // Text is bound before the map and course link. The loading view is hidden
                    // only after all binding steps have run.
                    variable.getDetailHelpers().getBinder().bindDetail(appointment);
                    variable.getDetailHelpers().getBinder().showMap(appointment);
                    variable.getDetailHelpers().getBinder().bindActionButton(detailResult, appointment);
                    variable.getDetailHelpers().getBinder().applyButtonStyle();
                    variable.getDetailHelpers().getBinder().applyTypeface();
                    variable.getLoadingView().setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A final error (1002; 1001 only reports an empty cache before the network reply)
            // hides the loading view and tells the user the details could not load.
            @Override
            public void onError(int id, BaseRequest request, Exception e) {
                if (id == 1002) {
                    showLoadError();
                }
            }

            // Failures are ignored here, so the loading view stays visible.
            @Override
            public void onFailure(BaseRequest request, int id, Exception e) {
            }
        };
        NetworkRequests.enqueueRequest(variable.getContext(), listener, detailRequest, true,
                variable.getClass(), 0, "none");
    }

    /**
     * Hides the loading view and shows the no-internet message.
     */
    private void showLoadError() {
        variable.getLoadingView().setVisibility(View.GONE);
        Toast.makeText(variable.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
