/*
 * Holds metadata for an uploaded file; every field except size may be null.
 */
package id.co.fenbetec.majicplus.model.response

data class UploadImageDto (
      val fileDownloadUri: String?,
      val fileName: String?,
      val fileType: String?,
      val size: Int
)
