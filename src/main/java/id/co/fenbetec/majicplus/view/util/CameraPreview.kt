package id.co.fenbetec.majicplus.view.util

import android.content.Context
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView

import java.io.IOException

/**
 * Shows the camera's live preview; the preview starts once the surface exists and restarts when it
 * changes size.
 */
class CameraPreview(context: Context, private val camera: Camera) : SurfaceView(context), SurfaceHolder.Callback {
    init {
        // Registering here means surfaceCreated starts the preview with no further call.
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // If there is no surface yet, there is nothing to restart.
        if (holder.surface == null) return
        // The preview is stopped before the display is set again for the new size.
        camera.stopPreview()
        startPreview(holder)
    }

    /**
     * Does not stop or release the camera here.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    private fun startPreview(holder: SurfaceHolder) {
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: IOException) {
            // The failure is only logged, and the preview stays blank.
            Log.d("CameraPreview", "Error setting camera preview: ${e.message}")
        }
    }
}
