/*
 * Carries the data for registering a customer account: user id, email, full name, phone number,
 * password, registration origin and state, and role, all as plain strings. Each field can be
 * filled through the six-argument constructor, through chainable methods named after the field
 * that return this, or through void setters. One instance can therefore be built in a single
 * expression or filled in by bean-style tools. The class defines no equals or hashCode, so two
 * instances compare by identity only.
 */
package fenbetec.sinergi.pandu.customer.request;

import java.io.Serializable;

public class RegisterCustomer implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4247522300417571543L;

    private String userid;
    private String email;
    private String fullName;
    private String phoneNo;
    private String password;
    private String regOrigin;
    private String regState;
    private String role;

    /**
     * Leaves fullName and phoneNo null; callers that need them must chain fullName(...) and
     * phoneNo(...) or call their setters afterwards.
     */
    public RegisterCustomer(String userid, String email, String password, String regOrigin, String regState, String role) {
        this.userid = userid;
        this.email = email;
        this.password = password;
        this.regOrigin = regOrigin;
        this.regState = regState;
        this.role = role;
    }

    /**
     * Leaves every field null, for code that creates the object first and fills it through
     * setters.
     */
    public RegisterCustomer() {
    }

    /**
     * Chainable setters return the same instance, so new RegisterCustomer().email(e).fullName(n)
     * sets both fields on one object; none of them checks for null or empty values.
     */
    public RegisterCustomer email(final String email) {
        this.email = email;
        return this;
    }

    public RegisterCustomer fullName(final String fullName) {
        this.fullName = fullName;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRegOrigin() {
        return regOrigin;
    }

    public String getRegState() {
        return regState;
    }

    public String getRole() {
        return role;
    }

    public String getUserid() {
        return userid;
    }

    public RegisterCustomer password(final String password) {
        this.password = password;
        return this;
    }

    public RegisterCustomer phoneNo(final String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public RegisterCustomer regOrigin(final String regOrigin) {
        this.regOrigin = regOrigin;
        return this;
    }

    public RegisterCustomer regState(final String regState) {
        this.regState = regState;
        return this;
    }

    public RegisterCustomer role(final String role) {
        this.role = role;
        return this;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRegOrigin(String regOrigin) {
        this.regOrigin = regOrigin;
    }

    public void setRegState(String regState) {
        this.regState = regState;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Prints every field but the password as stored, so a null field shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "RegisterCustomer{" +
                "userid='" + userid + '\'' +
                ", email='" + email + '\'' +
                ", fullName='" + fullName + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", regOrigin='" + regOrigin + '\'' +
                ", regState='" + regState + '\'' +
                ", role='" + role + '\'' +
                '}';
    }

    /**
     * Sits apart from the other chainable methods but works the same way, overwriting userid and
     * returning this.
     */
    public RegisterCustomer userid(final String userid) {
        this.userid = userid;
        return this;
    }

}
