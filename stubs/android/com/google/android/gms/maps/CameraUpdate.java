// Stand-in (stubs/) for Google Maps' CameraUpdate (play-services-maps is served only AndroidX-based and needs Google
// Play services): the bounds and padding the camera is to fit.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The real class is opaque; these public fields exist only here.
 */
public final class CameraUpdate {
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
