// Stand-in for Google Maps' MapsInitializer: the stand-in maps need no set-up, so it reports
// success (ConnectionResult.SUCCESS, 0).
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
