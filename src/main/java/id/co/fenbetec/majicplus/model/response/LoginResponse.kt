/*
 * Empty response class with no fields or behavior, so it carries no data.
 */
package id.co.fenbetec.majicplus.model.response

class LoginResponse {

}
