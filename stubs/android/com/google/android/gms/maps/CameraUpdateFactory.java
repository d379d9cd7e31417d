// Stand-in (stubs/) for Google Maps' CameraUpdateFactory (play-services-maps is served only AndroidX-based and needs
// Google Play services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Needs no prior maps initialization, and it is the only factory method.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
