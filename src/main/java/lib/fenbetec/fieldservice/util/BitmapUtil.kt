/*
 * Writes a bitmap as JPEG into a new app-specific temp file and lowers the quality in steps of 10
 * until the file fits a size limit in KB. The name builders stamp the current second into the file
 * name, one in the app's private pictures folder and one in a public pictures subfolder.
 */
package lib.fenbetec.fieldservice.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BitmapUtil {
    companion object {
        /**
         * for target memory size in Kb, do compression using JPEG format
         */
        fun compressBitmap(context: Context, bitmap: Bitmap, maxSize: Int): Int {
            try {
                createPrivateImageFile(context)?.let { file ->
                    val uri = Uri.fromFile(file)
                    var quality = 100
                    var fout: FileOutputStream
                    // Each pass overwrites the same file. With maxSize 200, a 450 KB result at
                    // quality 100 retries at 90, 80 and so on. If even quality 10 is too large,
                    // quality reaches 0, the loop ends and 0 is returned with the quality-10 file
                    // left in place.
                    while (quality > 0) {
                        fout = FileOutputStream(uri.path)
                        fout.use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fout)
                            fout.flush()
                        }
                        val size = file.length()
                        // Integer division truncates, so 204,900 bytes counts as 200 KB and passes
                        // when maxSize is 200.
                        if (size / 1024 > maxSize) {
                            quality -= 10
                        } else {
                            break
                        }
                    }

                    // The caller's bitmap is recycled here and must not be drawn afterwards.
                    bitmap.recycle()

                    return quality
                }
                return 0
            } catch (e: Exception) {
                // Any exception, including an IOException from creating the file, is printed and
                // ends in the 0 below.
                e.printStackTrace()
            }

            // If it failed, return 0.
            return 0
        }

        /**
         * create image file in private memory from activity context
         */
        @Throws(IOException::class)
        fun createPrivateImageFile(context: Context): File? {
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // createTempFile adds random characters between prefix and suffix, so calls within the
            // same second still get distinct files. If getExternalFilesDir gives null, the system
            // temp directory is used.
            return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        }

        /**
         * create image file in external public memory to be viewed by gallery
         */
        fun createPublicImageFile(folderName:String): File? {
            // Get the directory for the user's public pictures directory.
            val file = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), folderName
            )
            if (!file.exists() && !file.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory")
                return null
            }

            // Create a media file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // Only a path is built and no file is created, so two calls in the same second return
            // the same name.
            return File(file.path + File.separator + "IMG_" + timeStamp + ".jpg")
        }
    }
}
