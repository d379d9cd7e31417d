/*
 * Holds the editable parts of a user profile: personal details, two phone numbers, a Long
 * date-of-birth value, a company unit id, role names, and lists of app role menus, module
 * assignments and applications. Every field can be set through a chainable method returning this
 * or through a void setter, and read through a getter. The twelve-argument constructor covers
 * every field except appsRole. equals, hashCode and toString each walk the same thirteen fields in
 * the same order, so two requests are equal only when every field matches, each list element by
 * element.
 */
package fenbetec.sinergi.pandu.customer.request;

import fenbetec.common.model.ModelID;
import fenbetec.sinergi.pandu.customer.shared.AirApplication;
import fenbetec.sinergi.pandu.customer.shared.ModuleAssignment;
import fenbetec.sinergi.pandu.reference.response.menu.RefAppRoleMenu;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class UpdateProfileReq implements Serializable {

    /**
     * Fixed serialization id; the list elements and unitCompanyId must themselves be serializable,
     * otherwise serializing a request that holds them throws NotSerializableException.
     */
    private static final long serialVersionUID = 3424663532481304622L;

    private String fullName;
    private String nip;
    private String sex;
    private String profilePict;
    private String title;
    private List<String> role;
    private String phoneNo;
    private String phoneNo2;
    /**
     * Boxed Long so it can be null when not supplied; equals and hashCode treat null as a distinct
     * value.
     */
    private Long dob;
    private ModelID unitCompanyId;
    private List<RefAppRoleMenu> appsRole;
    private List<ModuleAssignment> moduleAssignments;
    private List<AirApplication> airApps;

    public UpdateProfileReq() {
    }

    /**
     * appsRole is not a parameter and stays null until appsRole(...) or setAppsRole is called.
     * Lists are stored as passed, not copied, so later changes by the caller show up in this
     * request.
     */
    public UpdateProfileReq(String fullName, String nip, String sex, String profilePict, String title, List<String> role, String phoneNo, String phoneNo2, Long dob, ModelID unitCompanyId, List<ModuleAssignment> moduleAssignments, List<AirApplication> airApps) {
        this.fullName = fullName;
        this.nip = nip;
        this.sex = sex;
        this.profilePict = profilePict;
        this.title = title;
        this.role = role;
        this.phoneNo = phoneNo;
        this.phoneNo2 = phoneNo2;
        this.dob = dob;
        this.unitCompanyId = unitCompanyId;
        this.moduleAssignments = moduleAssignments;
        this.airApps = airApps;
    }

    /**
     * Stores the caller's list itself; mutating that list afterwards changes this request's equals
     * and hashCode results, which matters if the request is kept in a hash-based collection.
     */
    public UpdateProfileReq airApps(List<AirApplication> airApps) {
        this.airApps = airApps;
        return this;
    }

    public UpdateProfileReq appsRole(List<RefAppRoleMenu> appsRole) {
        this.appsRole = appsRole;
        return this;
    }

    public UpdateProfileReq dob(Long dob) {
        this.dob = dob;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateProfileReq)) return false;

        UpdateProfileReq req = (UpdateProfileReq) o;

        // EqualsBuilder compares each pair with equals, null-safe, and skips the remaining pairs
        // once one differs; List.equals is order-sensitive, so role lists [a, b] and [b, a] make
        // two requests unequal.
        return new EqualsBuilder()
                .append(fullName, req.fullName)
                .append(nip, req.nip)
                .append(sex, req.sex)
                .append(profilePict, req.profilePict)
                .append(title, req.title)
                .append(role, req.role)
                .append(phoneNo, req.phoneNo)
                .append(phoneNo2, req.phoneNo2)
                .append(dob, req.dob)
                .append(unitCompanyId, req.unitCompanyId)
                .append(appsRole, req.appsRole)
                .append(moduleAssignments, req.moduleAssignments)
                .append(airApps, req.airApps)
                .isEquals();
    }

    public UpdateProfileReq fullName(final String fullName) {
        this.fullName = fullName;
        return this;
    }

    /**
     * Getters hand out the stored lists directly, so edits through a returned list modify this
     * request.
     */
    public List<AirApplication> getAirApps() {
        return airApps;
    }

    public List<RefAppRoleMenu> getAppsRole() {
        return appsRole;
    }

    public Long getDob() {
        return dob;
    }

    public String getFullName() {
        return fullName;
    }

    public List<ModuleAssignment> getModuleAssignments() {
        return moduleAssignments;
    }

    public String getNip() {
        return nip;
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

    public List<String> getRole() {
        return role;
    }

    public String getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public ModelID getUnitCompanyId() {
        return unitCompanyId;
    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals; adding a field to one but not the other breaks the
        // rule that equal objects have equal hash codes. Each step computes total × 37 + field
        // hash, with null adding 0.
        return new HashCodeBuilder(17, 37)
                .append(fullName)
                .append(nip)
                .append(sex)
                .append(profilePict)
                .append(title)
                .append(role)
                .append(phoneNo)
                .append(phoneNo2)
                .append(dob)
                .append(unitCompanyId)
                .append(appsRole)
                .append(moduleAssignments)
                .append(airApps)
                .toHashCode();
    }

    public UpdateProfileReq moduleAssignments(final List<ModuleAssignment> moduleAssignments) {
        this.moduleAssignments = moduleAssignments;
        return this;
    }

    public UpdateProfileReq nip(final String nip) {
        this.nip = nip;
        return this;
    }

    public UpdateProfileReq phoneNo(final String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public UpdateProfileReq phoneNo2(final String phoneNo2) {
        this.phoneNo2 = phoneNo2;
        return this;
    }

    public UpdateProfileReq profilePict(final String profilePict) {
        this.profilePict = profilePict;
        return this;
    }

    /**
     * An empty list and null differ under equals, since EqualsBuilder treats null as equal only to
     * null.
     */
    public UpdateProfileReq role(final List<String> role) {
        this.role = role;
        return this;
    }

    public void setAirApps(List<AirApplication> airApps) {
        this.airApps = airApps;
    }

    public void setAppsRole(List<RefAppRoleMenu> appsRole) {
        this.appsRole = appsRole;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setModuleAssignments(List<ModuleAssignment> moduleAssignments) {
        this.moduleAssignments = moduleAssignments;
    }

    public void setNip(String nip) {
        this.nip = nip;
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

    public void setRole(List<String> role) {
        this.role = role;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitCompanyId(ModelID unitCompanyId) {
        this.unitCompanyId = unitCompanyId;
    }

    public UpdateProfileReq sex(final String sex) {
        this.sex = sex;
        return this;
    }

    public UpdateProfileReq title(final String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Puts quotes around the list's own text for role, giving role='[admin, user]'; the other
        // lists and unitCompanyId print through their own toString.
        return "UpdateProfileReq{" +
                "fullName='" + fullName + '\'' +
                ", nip='" + nip + '\'' +
                ", sex='" + sex + '\'' +
                ", profilePict='" + profilePict + '\'' +
                ", title='" + title + '\'' +
                ", role='" + role + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", phoneNo2='" + phoneNo2 + '\'' +
                ", dob=" + dob +
                ", unitCompanyId=" + unitCompanyId +
                ", appsRole=" + appsRole +
                ", moduleAssignments=" + moduleAssignments +
                ", airApps=" + airApps +
                '}';
    }

    public UpdateProfileReq unitCompanyId(final ModelID unitCompanyId) {
        this.unitCompanyId = unitCompanyId;
        return this;
    }

}
