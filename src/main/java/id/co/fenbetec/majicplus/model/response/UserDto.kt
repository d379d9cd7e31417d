/*
 * Carries a user's identity, role, status, token and password, plus unit codes paired with their
 * names, all as non-null Strings.
 */
package id.co.fenbetec.majicplus.model.response

data class UserDto(
    val email: String,
    val fullName: String,
    val locationName: String,
    val nameUnitAP: String,
    val nameUnitUP: String,
    val nameUnitUPI: String,
    val password: String,
    val role: String,
    val status: String,
    val token: String,
    val unitAP: String,
    val unitUP: String,
    val unitUPI: String,
    val userId: String
)
