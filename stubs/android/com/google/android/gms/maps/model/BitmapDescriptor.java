// Stand-in (stubs/) for Google Maps' BitmapDescriptor (play-services-maps is served only AndroidX-based and needs
// Google Play services): the marker image it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /**
     * The real class exposes no bitmap.
     */
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
