// Stand-in (stubs/) for Google Maps' GoogleMap (play-services-maps is served only AndroidX-based and needs Google Play
// services): it keeps the markers, camera and flags it is given, so they can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;
    private boolean buildingsEnabled, indoorEnabled, myLocationEnabled;

    public void clear() {
        markers.clear();
    }

    /**
     * Returns void, where the real one returns a Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Skips the location-permission check the real call makes.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The markers on the map now (not part of the real API). */
    public List<MarkerOptions> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The last camera move (not part of the real API). */
    public CameraUpdate getCamera() {
        return camera;
    }
}
