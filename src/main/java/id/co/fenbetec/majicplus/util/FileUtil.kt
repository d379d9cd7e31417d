/*
 * Looks up a MIME type from a file path's extension using the platform MimeTypeMap.
 */
package id.co.fenbetec.majicplus.util

import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

class FileUtil {
    companion object {
        /**
         * Turns the path into a file URI, takes its extension, and returns null when MimeTypeMap
         * knows no type for it.
         */
        fun getMimeType(url: String): String? {
            var type: String? = null
            val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(url))
                    .toString())
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            return type
        }
    }
}
