/*
 * Integer status codes that mark a response as valid or invalid.
 */
package lib.fenbetec.fieldservice.network

object ResponseStatus {
    const val VALID = 200
    const val INVALID = 500
}
