package id.co.fenbetec.majicplus.view.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.bumptech.glide.Glide

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.view.util.CameraPreview

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_camera.*

import lib.fenbetec.fieldservice.util.BitmapUtil
import lib.fenbetec.fieldservice.util.checkPermission
import lib.fenbetec.fieldservice.util.showOkDialog

/**
 * Shows an existing image when a file URI is passed in; otherwise it opens the camera, saves a
 * rotated, compressed JPEG, and lets the user confirm or retry. The OK button returns the image
 * file's URI along with resultCode. The dialogs it shows use this activity as their click
 * listener, so closing any of them ends the activity.
 */
class CameraActivity: AppCompatActivity(), DialogInterface.OnClickListener {

    companion object {
        const val EXTRA_FILE_URI = "extra_file_uri"
        const val EXTRA_MAX_SIZE = "extra_max_size"
        const val IS_EDITABLE = "is_editable"
    }


    /**
     * Request codes for permission requests; onRequestPermissionsResult compares against them.
     */
    private val REQUEST_STORAGE_PERMISSION = 103

    private val REQUEST_CAMERA_PERMISSION = 104

    private var mCamera: Camera? = null

    private var mPreview: CameraPreview? = null

    /**
     * Starts at 0, which equals Activity.RESULT_CANCELED, so the OK button reports cancelled until
     * a capture has been written.
     */
    private var resultCode: Int = 0

    private var fileUri: Uri? = null

    private var pictureFile: File? = null

    /**
     * Passed to BitmapUtil.compressBitmap to pick the JPEG quality; it is 100 when the extra is
     * absent.
     */
    private var maxSize: Int = 0

    private var isEditable: Boolean = false

    private fun checkCameraHardware(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    private fun releaseCamera() {
        mCamera?.release()
        mCamera = null
    }


    /**
     * Camera.open() takes the first back-facing camera; any exception is swallowed and yields
     * null.
     */
    fun getCameraInstance(): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open()
        } catch (ignored: Exception) {
        }
        return c

    }

    /**
     * Every button of every dialog shown here finishes the activity, including both "camera not
     * supported" dialogs.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera)

        // A saved state is read before the launching extras, so after recreation the values
        // written in onSaveInstanceState under the same keys win.
        val args = savedInstanceState ?: intent.extras

        fileUri = args.getParcelable<Uri>(EXTRA_FILE_URI)

        maxSize = args.getInt(EXTRA_MAX_SIZE, 100)

        isEditable = args.getBoolean(IS_EDITABLE, false)

        if (!checkCameraHardware()) {
            showOkDialog(getString(R.string.error_not_support_camera), this)
            return
        }

        // A non-null URI means view mode: the camera is never opened, and its string is used both
        // as the file path and as the Glide source.
        if (fileUri != null) {
            pictureFile = File(fileUri.toString())

            iv_preview.visibility = View.VISIBLE
            btn_capture.visibility = View.GONE
            // The OK/retry row appears only when editing is allowed, so in view-only mode there is
            // no button to leave except back.
            ll_preview.visibility = if (isEditable) View.VISIBLE else View.GONE

            Glide.with(this).load(fileUri.toString()).into(iv_preview)
        }else {
            prepareCamera()
        }

        btn_ok.setOnClickListener {
            val data = Intent()
            // The result carries the current pictureFile, which is replaced on every capture, so
            // only the last shot is returned.
            data.data = Uri.fromFile(pictureFile)
            setResult(resultCode, data)
            finish()
        }

        btn_retry.setOnClickListener {
            btn_capture.visibility = View.VISIBLE
            ll_preview.visibility = View.GONE
            // The held camera and its preview are let go before prepareCamera opens new ones.
            camera_preview.removeView(mPreview)
            releaseCamera()
            prepareCamera()
        }

    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A grant of either permission reruns prepareCamera, which checks the camera and then
        // storage again and requests whichever is still missing. A denial does nothing more.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                || requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            prepareCamera()
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(CameraActivity.EXTRA_FILE_URI, fileUri)
        outState?.putInt(CameraActivity.EXTRA_MAX_SIZE, maxSize)
        outState?.putBoolean(CameraActivity.IS_EDITABLE, isEditable)
    }

    fun prepareCamera() {
        iv_preview.visibility = View.GONE
        // Only one permission is requested at a time: first the camera, then storage. Each grant
        // comes back through onRequestPermissionsResult.
        if (!checkPermission(this, Manifest.permission.CAMERA)){
            requestCameraPermission()
        }else if (!checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermission()
        }else {
            // getCameraInstance returns null when the camera cannot be opened, for example when
            // another app holds it; the dialog then closes the activity.
            mCamera = getCameraInstance()
            if (mCamera == null) {
                showOkDialog(getString(R.string.error_not_support_camera), this)
                return
            }
            // The preview is added to camera_preview; the retry button removes this same view
            // before a new one is made.
            mPreview = CameraPreview(this, mCamera!!)
            this.camera_preview.addView(mPreview)

            // The capture listener is attached only after a camera was opened, so the button does
            // nothing before that.
            btn_capture.setOnClickListener {
                ll_preview.visibility = View.GONE
                mCamera?.takePicture(null, null, mPicture)
            }
        }
    }

    fun requestCameraPermission () {
        // Below API 23 nothing is requested and no result callback follows, so prepareCamera is
        // not run again from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    fun requestStoragePermission () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE_PERMISSION)
        }
    }

    /**
     * Rotates about the origin and creates a filtered copy; with 90 degrees a 4000x3000 bitmap
     * comes back 3000x4000.
     */
    fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height

        val matrix = Matrix()
        matrix.setRotate(degree.toFloat())

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }


    // Saves the captured photo rotated and compressed to fit maxSize, then shows the preview buttons
    private val mPicture = object : Camera.PictureCallback {

        override fun onPictureTaken(data: ByteArray, camera: Camera) {
            // If no file can be created, nothing is saved and the buttons keep their current
            // visibility.
            BitmapUtil.createPublicImageFile(getString(R.string.app_name))?.let {
                pictureFile = it
                // A failed write leaves the result cancelled, even after an earlier good capture.
                resultCode = Activity.RESULT_CANCELED
                try {
                    val originalBmp = BitmapFactory.decodeByteArray(data, 0, data.size)
                    // The 90-degree turn is fixed and does not depend on how the device is held.
                    val bmp = rotate(originalBmp, 90)

                    val copyBmp = bmp.copy(bmp.config, true)
                    // The int returned here is used as the JPEG quality (0–100) when bmp is
                    // encoded below; the helper receives a mutable copy, not bmp.
                    val quality = BitmapUtil.compressBitmap(this@CameraActivity,
                                copyBmp, maxSize)
                    val bos = ByteArrayOutputStream()
                  
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                    val dataPicture= bos.toByteArray()

                    // use closes the stream even when write or flush throws.
                    FileOutputStream(pictureFile).use { fos ->
                        fos.write(dataPicture)
                        fos.flush()
                    }

                    // Reached only after the whole file was written without an exception.
                    resultCode = Activity.RESULT_OK

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Runs after success and after caught errors, so the OK/retry row always
                    // appears and the capture button is hidden.
                    findViewById<Button>(R.id.btn_capture).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_preview).visibility = View.VISIBLE
                }
            }
        }
    }
}
