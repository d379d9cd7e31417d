/*
 * Shows monitoring locations as colored, labeled markers on a Google map inside a fragment. Once
 * the view exists, onViewCreated builds a MapMonitoringImpl presenter and requests the map
 * asynchronously. When onMapReady delivers a map, the settings are applied and the presenter is
 * asked for locations. The presenter then calls back into showLoading, hideLoading,
 * showErrorMessage or showMonitoringLocations. Lifecycle events from create through destroy, plus
 * low memory, are forwarded to map_view, as a MapView requires. gmap is assigned only in
 * onMapReady, so the marker and zoom methods must not run before the map is ready.
 */
package id.co.fenbetec.majicplus.view.home

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto
import fenbetec.magic.squash.model.shared.ApprovalStatus

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.presenter.MapMonitoringImpl
import id.co.fenbetec.majicplus.presenter.contract.MapMonitoringPresenter
import id.co.fenbetec.majicplus.util.checkLocationPermission
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.contract.MapMonitoringViewHelper

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_map_monitoring.*

class MapMonitoringFragment : Fragment(), OnMapReadyCallback, MapMonitoringViewHelper {
    // Created in onViewCreated; it must exist before onMapReady calls getMonitoringLocations.
    private lateinit var presenter: MapMonitoringPresenter
    // Set only in onMapReady; showMonitoringLocations, addMarkerIcon and zoomMap all read it.
    private lateinit var gmap: GoogleMap
    // Overlay that showLoading inflates and hideLoading removes; each showLoading call replaces
    // the reference with a new view.
    private var loadingView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map_monitoring, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = MapMonitoringImpl(this)
        // The MapView needs onCreate with the saved state before getMapAsync; onMapReady follows
        // later.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync(this)
    }

    override fun onDestroyView() {
        // Destroyed with the view it was created with, while map_view can still be found.
        map_view?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        map_view?.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map is ignored, which leaves gmap unassigned and requests no locations.
        googleMap?.let {
            gmap = it
            setupGoogleMapScreenSettings(it)
            presenter.getMonitoringLocations()
        }
    }

    override fun onPause() {
        map_view?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view?.onResume()
    }

    override fun onStart() {
        super.onStart()
        map_view?.onStart()
    }

    override fun onStop() {
        super.onStop()
        map_view?.onStop()
    }

    override fun showLoading() {
        // Inflated with no parent, then given match-parent layout params so it covers coordinator.
        loadingView = layoutInflater.inflate(R.layout.view_loading, null)
        loadingView?.let {
            it.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            coordinator.addView(loadingView)
        }
    }

    // Removes the most recent loadingView from whatever parent it was added to.
    override fun hideLoading() {
        (loadingView?.parent as ViewGroup).removeView(loadingView)
    }

    override fun showErrorMessage(message: String) {
        val c = context
        // The context is null once the fragment is detached, so the message is dropped in that
        // case.
        if (c != null) {
            (c as AppCompatActivity).showErrorMessage(coordinator, message)
        }
    }

    override fun showMonitoringLocations(listInfoPoskoDto: ArrayList<InfoPoskoDto>) {
        // Clearing first drops earlier markers, so repeated loads don't stack them.
        gmap.clear()
        if (listInfoPoskoDto.isNotEmpty()) {
            val markers = arrayListOf<LatLng>()
            for (item in listInfoPoskoDto) {
                // Items missing a latitude or longitude get no marker and are left out of the zoom
                // bounds. For example, three items where one lacks a longitude give two markers.
                if (item.latitude != null && item.longitude != null) {
                    addMarkerIcon(item)
                    markers.add(LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
                }
            }
            // Bounds need at least one point, so the zoom is skipped when every item lacked
            // coordinates.
            if (markers.isNotEmpty()) {
                zoomMap(markers)
            }
        } else {
            // An empty list is reported through the same message path as an error.
            showErrorMessage(getString(R.string.msg_empty_monitoring))
        }
    }

    private fun setupGoogleMapScreenSettings(mMap: GoogleMap) {
        mMap.isBuildingsEnabled = true
        mMap.isIndoorEnabled = true
        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isCompassEnabled = true
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isTiltGesturesEnabled = true
        uiSettings.isRotateGesturesEnabled = true
        // The my-location layer needs the runtime location permission on API 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no host activity, or with the permission missing, the method returns before
            // enabling my-location; the earlier settings still apply.
            if (activity == null) return
            if (!(activity as AppCompatActivity).checkLocationPermission()) return
        }
        mMap.isMyLocationEnabled = true
    }

    private fun addMarkerIcon(infoPoskoDto: InfoPoskoDto?) {
        if (infoPoskoDto != null && infoPoskoDto.latitude != null && infoPoskoDto.longitude != null) {
            val iconGenerator = IconGenerator(context)
            // Orange stays for any approvalStatus other than the AMAN or TIDAK_AMAN names,
            // including null.
            var color: Int = R.color.prince_ton_orange
            if (infoPoskoDto.approvalStatus == ApprovalStatus.AMAN.name) {
                color = R.color.dark_green
            } else if (infoPoskoDto.approvalStatus == ApprovalStatus.TIDAK_AMAN.name) {
                color = R.color.red
            }
            // setColor takes a resolved color int rather than the resource id, hence
            // ContextCompat.getColor.
            iconGenerator.setColor(ContextCompat.getColor(context!!, color))
            iconGenerator.setTextAppearance(R.style.TextAppearance_App_TextView_Display_Reverse)
            // The icon is a bubble labeled with the item name, anchored at the generator's anchorU
            // and anchorV so the bubble's point sits on the coordinate.
            val markerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(infoPoskoDto.name)))
                .position(LatLng(infoPoskoDto.latitude.toDouble(), infoPoskoDto.longitude.toDouble()))
                .anchor(iconGenerator.anchorU, iconGenerator.anchorV)
            gmap.addMarker(markerOptions)
        }
    }

    private fun zoomMap(latLngList: ArrayList<LatLng>) {
        val builder = LatLngBounds.Builder()
        for (latLng in latLngList) {
            builder.include(latLng)
        }
        val bounds = builder.build()
        // The padding dimension is converted to whole pixels and keeps edge markers off the screen
        // border; a single point gives bounds collapsed to that point.
        gmap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimension(R.dimen.maps_padding).toInt()))
    }

    companion object {
        fun newInstance(): MapMonitoringFragment {
            return MapMonitoringFragment()
        }
    }
}
