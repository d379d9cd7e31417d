// Stand-in (stubs/) for Google Maps' BitmapDescriptorFactory (play-services-maps is served only AndroidX-based and
// needs Google Play services).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * This is the only factory method, with no initialization check.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
