package id.co.fenbetec.majicplus.model.request

/**
 * All three fields are non-null Strings, so Kotlin rejects a null when the payload is built.
 */
data class ChangePasswordPayload(
    val oldPassword: String,
    val newPassword: String,
    val userId: String
)
