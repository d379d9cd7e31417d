package id.co.fenbetec.majicplus.model.request

/**
 * Both fields are non-null, and the data class toString includes the password text.
 */
data class LoginPayload(
    val username: String,
    val password: String
)
