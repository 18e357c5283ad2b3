// Stand-in for Google Maps' GoogleMapOptions: the callers build the map with the default
// options only, so it holds nothing.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
