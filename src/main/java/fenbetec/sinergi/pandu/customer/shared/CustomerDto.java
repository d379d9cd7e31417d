/*
 * Carries a customer's identity, contact details, role names, timestamps and access data (unit
 * company, app roles, role menus, module assignments and an application record) as one mutable
 * serializable object. It can be filled by a 20-argument constructor, a 23-argument constructor,
 * JavaBean setters, or fluent setters that return the same instance, in any order. equals,
 * hashCode and toString all cover the same 23 fields, so two instances are equal only when every
 * field matches. Lists and nested objects are stored by reference and are not copied.
 */
package fenbetec.sinergi.pandu.customer.shared;

import fenbetec.sinergi.pandu.reference.response.UnitCompanyDto;
import fenbetec.sinergi.pandu.reference.response.menu.RefAppRoleMenu;
import fenbetec.sinergi.pandu.reference.response.menu.RoleMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CustomerDto implements Serializable {

    /**
     * Deserializing data written under a different serialVersionUID fails with
     * InvalidClassException, so changing this value breaks reading previously serialized
     * instances.
     */
    private static final long serialVersionUID = 3424663532481304622L;

    private String userid;
    private String email;
    /**
     * Like every other field, password takes part in equals and hashCode and is printed by
     * toString.
     */
    private String password;
    private String regOrigin;
    private String regState;
    private String fullName;
    private String nip;
    private String sex;
    private String profilePict;
    private String title;
    /**
     * Role names are kept as plain strings, and nothing in this class checks them against
     * CustomerRole.
     */
    private List<String> role;
    private String phoneNo;
    private String phoneNo2;
    private String token;
    /**
     * dob, registerDate and approvalDate are Long wrappers, so each may be null. In equals, two
     * nulls count as matching.
     */
    private Long dob;
    private Long registerDate;
    private Long approvalDate;
    private UnitCompanyDto unitCompany;
    private List<RefAppRoleMenu> appsRole;
    private List<RoleMenu> appsRoleMenu;
    /**
     * Null after the no-arg constructor and an empty list after the 20-argument constructor. The
     * 23-argument constructor stores whatever it is given.
     */
    private List<ModuleAssignment> moduleAssignments;
    private String whatsAppNo;
    private AirApplication airApps;

    /**
     * Leaves every field null, including moduleAssignments.
     */
    public CustomerDto() {
    }

    /**
     * Leaves whatsAppNo and airApps null, because there are no parameters for them.
     */
    public CustomerDto(String userid, String email, String password, String regOrigin, String regState,
                       String fullName, String nip, String sex, String profilePict, String title, List<String> role,
                       String phoneNo, String phoneNo2, String token, Long dob, Long registerDate, Long approvalDate,
                       UnitCompanyDto unitCompany, List<RefAppRoleMenu> appsRole, List<RoleMenu> appsRoleMenu) {

        super();

        this.userid = userid;
        this.email = email;
        this.password = password;
        this.regOrigin = regOrigin;
        this.regState = regState;
        this.fullName = fullName;
        this.nip = nip;
        this.sex = sex;
        this.profilePict = profilePict;
        this.title = title;
        this.role = role;
        this.phoneNo = phoneNo;
        this.phoneNo2 = phoneNo2;
        this.token = token;
        this.dob = dob;
        this.registerDate = registerDate;
        this.approvalDate = approvalDate;
        this.unitCompany = unitCompany;
        this.appsRole = appsRole;
        this.appsRoleMenu = appsRoleMenu;
        // Starts with a fresh empty list so callers can add assignments at once. Because equals
        // compares this field, an instance built here differs from one built by the 23-argument
        // constructor with a null moduleAssignments, even when every other field matches: an empty
        // list does not equal null.
        this.moduleAssignments = new ArrayList<>();
    }

    /**
     * Assigns all 23 fields exactly as passed. A null moduleAssignments stays null here, unlike in
     * the 20-argument constructor.
     */
    public CustomerDto(String userid, String email, String password, String regOrigin, String regState,
                       String fullName, String nip, String sex, String profilePict, String title, List<String> role,
                       String phoneNo, String phoneNo2, String whatsAppNo, String token, Long dob, Long registerDate,
                       Long approvalDate,
                       UnitCompanyDto unitCompany, List<RefAppRoleMenu> appsRole, List<RoleMenu> appsRoleMenu,
                       List<ModuleAssignment> moduleAssignments, AirApplication airApps) {

        super();

        this.userid = userid;
        this.email = email;
        this.password = password;
        this.regOrigin = regOrigin;
        this.regState = regState;
        this.fullName = fullName;
        this.nip = nip;
        this.sex = sex;
        this.profilePict = profilePict;
        this.title = title;
        this.role = role;
        this.phoneNo = phoneNo;
        this.phoneNo2 = phoneNo2;
        this.whatsAppNo = whatsAppNo;
        this.token = token;
        this.dob = dob;
        this.registerDate = registerDate;
        this.approvalDate = approvalDate;
        this.unitCompany = unitCompany;
        this.appsRole = appsRole;
        this.appsRoleMenu = appsRoleMenu;
        this.moduleAssignments = moduleAssignments;
        this.airApps = airApps;
    }

    /**
     * Each fluent setter assigns one field and returns this same instance, so a chain such as new
     * CustomerDto().userid("u1").fullName("Name") fills a single object.
     */
    public CustomerDto airApps(AirApplication airApps) {
        this.airApps = airApps;
        return this;
    }

    public CustomerDto approvalDate(Long approvalDate) {
        this.approvalDate = approvalDate;
        return this;
    }

    public CustomerDto appsRole(List<RefAppRoleMenu> appsRole) {
        this.appsRole = appsRole;
        return this;
    }

    public CustomerDto appsRoleMenu(List<RoleMenu> appsRoleMenu) {
        this.appsRoleMenu = appsRoleMenu;
        return this;
    }

    public CustomerDto dob(Long dob) {
        this.dob = dob;
        return this;
    }

    public CustomerDto email(String email) {
        this.email = email;
        return this;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;

        // instanceof is false for null, so no separate null check is needed. Subclass instances
        // also pass this check.
        if (!(obj instanceof CustomerDto))
            return false;

        CustomerDto other = (CustomerDto) obj;

        // Each pair is compared null-safely and otherwise with the field's own equals. Lists
        // therefore compare element by element in order, and the nested objects rely on their own
        // equals. Once a pair differs, later pairs are not compared.
        return new EqualsBuilder().append(this.userid, other.userid).append(this.email, other.email)
                .append(this.password, other.password).append(this.regOrigin, other.regOrigin)
                .append(this.regState, other.regState).append(this.fullName, other.fullName).append(this.nip, other.nip)
                .append(this.sex, other.sex).append(this.profilePict, other.profilePict).append(this.title, other.title)
                .append(this.role, other.role).append(this.phoneNo, other.phoneNo).append(this.phoneNo2, other.phoneNo2)
                .append(this.whatsAppNo, other.whatsAppNo).append(this.token, other.token).append(this.dob, other.dob)
                .append(this.registerDate, other.registerDate).append(this.approvalDate, other.approvalDate)
                .append(this.unitCompany, other.unitCompany).append(this.appsRole, other.appsRole)
                .append(this.appsRoleMenu, other.appsRoleMenu).append(this.moduleAssignments, other.moduleAssignments)
                .append(this.airApps, other.airApps).isEquals();
    }

    public CustomerDto fullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public AirApplication getAirApps() {
        return airApps;
    }

    public Long getApprovalDate() {
        return approvalDate;
    }

    public List<RefAppRoleMenu> getAppsRole() {
        return appsRole;
    }

    public List<RoleMenu> getAppsRoleMenu() {
        return appsRoleMenu;
    }

    public Long getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public List<ModuleAssignment> getModuleAssignments() {
        // Returns the stored list itself. Changes the caller makes to it alter this object's
        // equality and hash code.
        return moduleAssignments;
    }

    public String getNip() {
        return nip;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneNo2() {
        return phoneNo2;
    }

    public String getProfilePict() {
        return profilePict;
    }

    public String getRegOrigin() {
        return regOrigin;
    }

    public String getRegState() {
        return regState;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public List<String> getRole() {
        return role;
    }

    public String getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public UnitCompanyDto getUnitCompany() {
        return unitCompany;
    }

    public String getUserid() {
        return userid;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, for each field in this order, multiplies the running
        // total by 37 and adds the field's hash, using 0 for null. Reordering the appends changes
        // every hash value. Since every field is mutable and hashed, changing one after the object
        // is placed in a HashSet or used as a HashMap key leaves it filed under the old hash.
        return new HashCodeBuilder(17, 37).append(this.userid).append(this.email).append(this.password)
                .append(this.regOrigin).append(this.regState).append(this.fullName).append(this.nip).append(this.sex)
                .append(this.profilePict).append(this.title).append(this.role).append(this.phoneNo)
                .append(this.phoneNo2).append(this.whatsAppNo).append(this.token).append(this.dob)
                .append(this.registerDate).append(this.approvalDate).append(this.unitCompany).append(this.appsRole)
                .append(this.appsRoleMenu).append(this.moduleAssignments).append(this.airApps).toHashCode();
    }

    public CustomerDto moduleAssignments(List<ModuleAssignment> moduleAssignments) {
        this.moduleAssignments = moduleAssignments;
        return this;
    }

    public CustomerDto nip(String nip) {
        this.nip = nip;
        return this;
    }

    public CustomerDto password(String password) {
        this.password = password;
        return this;
    }

    public CustomerDto phoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public CustomerDto phoneNo2(String phoneNo2) {
        this.phoneNo2 = phoneNo2;
        return this;
    }

    public CustomerDto profilePict(String profilePict) {
        this.profilePict = profilePict;
        return this;
    }

    public CustomerDto regOrigin(String regOrigin) {
        this.regOrigin = regOrigin;
        return this;
    }

    public CustomerDto regState(String regState) {
        this.regState = regState;
        return this;
    }

    public CustomerDto registerDate(Long registerDate) {
        this.registerDate = registerDate;
        return this;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public CustomerDto role(List<String> role) {
        this.role = role;
        return this;
    }

    public void setAirApps(AirApplication airApps) {
        this.airApps = airApps;
    }

    public void setApprovalDate(Long approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setAppsRole(List<RefAppRoleMenu> appsRole) {
        this.appsRole = appsRole;
    }

    public void setAppsRoleMenu(List<RoleMenu> appsRoleMenu) {
        this.appsRoleMenu = appsRoleMenu;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Setting null here replaces the empty list given by the 20-argument constructor, and such an
     * object then no longer equals one holding an empty list.
     */
    public void setModuleAssignments(List<ModuleAssignment> moduleAssignments) {
        this.moduleAssignments = moduleAssignments;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNo2(String phoneNo2) {
        this.phoneNo2 = phoneNo2;
    }

    public void setProfilePict(String profilePict) {
        this.profilePict = profilePict;
    }

    public void setRegOrigin(String regOrigin) {
        this.regOrigin = regOrigin;
    }

    public void setRegState(String regState) {
        this.regState = regState;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnitCompany(UnitCompanyDto unitCompany) {
        this.unitCompany = unitCompany;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public CustomerDto sex(String sex) {
        this.sex = sex;
        return this;
    }

    public CustomerDto title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes. Lists, numbers and nested objects are
        // printed through their own toString without quotes, and null fields print as null.
        return "CustomerDto{" +
                "userid='" + userid + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", regOrigin='" + regOrigin + '\'' +
                ", regState='" + regState + '\'' +
                ", fullName='" + fullName + '\'' +
                ", nip='" + nip + '\'' +
                ", sex='" + sex + '\'' +
                ", profilePict='" + profilePict + '\'' +
                ", title='" + title + '\'' +
                ", role=" + role +
                ", phoneNo='" + phoneNo + '\'' +
                ", phoneNo2='" + phoneNo2 + '\'' +
                ", whatsAppNo='" + whatsAppNo + '\'' +
                ", token='" + token + '\'' +
                ", dob=" + dob +
                ", registerDate=" + registerDate +
                ", approvalDate=" + approvalDate +
                ", unitCompany=" + unitCompany +
                ", appsRole=" + appsRole +
                ", appsRoleMenu=" + appsRoleMenu +
                ", moduleAssignments=" + moduleAssignments +
                ", airApps=" + airApps +
                '}';
    }

    public CustomerDto token(String token) {
        this.token = token;
        return this;
    }

    public CustomerDto unitCompany(UnitCompanyDto unitCompany) {
        this.unitCompany = unitCompany;
        return this;
    }

    public CustomerDto userid(String userid) {
        this.userid = userid;
        return this;
    }

    /**
     * whatsAppNo is set only here, by setWhatsAppNo or by the 23-argument constructor, because the
     * 20-argument constructor has no parameter for it.
     */
    public CustomerDto whatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
        return this;
    }

}
