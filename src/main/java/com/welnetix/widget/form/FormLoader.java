/*
 * Fetches the form definition by HTTP GET. When the response arrives, it is parsed into the
 * module, and then the picker builder is set up with the given config, both reached through the
 * module's form controller.
 */
package com.welnetix.widget.form;

import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.generateUrl.CustomFormManager;
import com.velvedex.navigation.ComponentConfig;

public class FormLoader {
    FormDynamicCustomModuleVariable module;

    public FormLoader(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    public void loadForm(final ComponentConfig config) {
        // The URL is built from the module's context and the page's applayoutId.
        String formUrl = CustomFormManager.getFormUrl(module.getContext(),
                module.getPageConfig().applayoutId);
        RequestListener listener = new RequestListener() {

            @Override
            public void onResponse(int statusCode, BaseRequest request,
                                   String response) {
                // The response may arrive after the activity is gone, and then it is dropped.
                // Parsing runs first, so setup happens after the module holds the new items.
                if (module.getActivity() != null) {
                    module.getFormController().getDataParser().parseForm(response);
                    module.getFormController().getPickerBuilder().setup(config);
                }
            }

            @Override
            public void onError(int statusCode, BaseRequest request, Exception error) {
                // A server error switches the empty-state toggle off, while a failure does
                // nothing.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int responseCode, Exception failure) {

            }
        };

        BaseRequest baseReq = new HttpGetRequest(formUrl, listener);
        // NETWORK_ONLY fetches a fresh form on every call.
        baseReq.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        baseReq.setEncoding("none");
        baseReq.setPriority(0);

        // The request is submitted under the class of the module's context.
        TaskRunner.getInstance(module.getContext()).submit(
                module.getContext().getClass(), baseReq);
    }
}
