package id.co.fenbetec.majicplus

import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera

import java.io.ByteArrayOutputStream

/**
 * The camera device: a picture taken is a real JPEG frame (Robolectric's own camera gives no bytes).
 * Set for every test in robolectric.properties.
 */
@Implements(Camera::class)
class CameraWithFrame : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val frame = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val bytes = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        jpeg?.onPictureTaken(bytes, camera)
    }
}
