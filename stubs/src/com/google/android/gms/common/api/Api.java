// Stand-in for Google Play services' Api: names a service that a GoogleApiClient is built for.
// The only service here is location (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api {
}
