// Stand-in (stubs/) for Google Maps (play-services-maps is served only AndroidX-based and needs Google Play services).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
