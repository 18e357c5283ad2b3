/*
 * Builds one instance each of the argument loader, binder, detail loader and map controller, all
 * sharing one module variable. Each part reaches the others through variable.getDetailHelpers(),
 * and every getter returns these same instances. Creating the helpers also runs the binder's Maps
 * SDK initialization.
 */
package com.welnetix.features.appointment.detail.presenter;

import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;

public class DetailHelpers {

    private DetailArgsLoader argsLoader;
    private AppointmentDetailBinder binder;
    private AppointmentDetailLoader detailLoader;
    private MapController mapController;

    public DetailHelpers(AppointmentDetailModuleVariable variable) {
        this.argsLoader = new DetailArgsLoader(variable);
        this.binder = new AppointmentDetailBinder(variable);
        this.detailLoader = new AppointmentDetailLoader(variable);
        this.mapController = new MapController(variable);
    }

    public DetailArgsLoader getArgsLoader() {
        return argsLoader;
    }

    public AppointmentDetailBinder getBinder() {
        return binder;
    }

    public AppointmentDetailLoader getDetailLoader() {
        return detailLoader;
    }

    public MapController getMapController() {
        return mapController;
    }
}
