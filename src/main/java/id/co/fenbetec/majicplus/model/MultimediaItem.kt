package id.co.fenbetec.majicplus.model

/**
 * One photo (tipe 1) or video (tipe 2) shown in a media list; url is a local path or a server url.
 */
data class MultimediaItem(
    val tipe: Int,
    val url: String
)
