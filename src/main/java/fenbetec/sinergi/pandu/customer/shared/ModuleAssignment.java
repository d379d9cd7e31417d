/*
 * Pairs a module name with a unit id as a mutable serializable value. Equality and hashing both
 * use exactly these two fields, through the commons-lang builders. Values are set through the
 * constructor, JavaBean setters, or fluent setters that return the same instance.
 */
package fenbetec.sinergi.pandu.customer.shared;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ModuleAssignment implements Serializable {

    private String moduleName;
    private String unitId;

    public ModuleAssignment() {

    }

    public ModuleAssignment(String moduleName, String unitId) {
        this.moduleName = moduleName;
        this.unitId = unitId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so comparing with null returns false without a separate
        // check.
        if (!(obj instanceof ModuleAssignment)) {
            return false;
        }
        ModuleAssignment ma = (ModuleAssignment) obj;
        // Both fields are compared null-safely. Two assignments with null moduleName and equal
        // unitId are therefore equal.
        return new EqualsBuilder().append(this.moduleName, ma.moduleName).append(this.unitId, ma.unitId).isEquals();
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getUnitId() {
        return unitId;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field, multiplies by 37 and adds that field's hash, using 0
        // for null. With both fields null this gives 17×37×37 = 23273.
        return new HashCodeBuilder(17, 37).append(this.moduleName).append(this.unitId).toHashCode();
    }

    public ModuleAssignment moduleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ModuleAssignment{" + "moduleName='" + moduleName + '\'' + ", unitId='" + unitId + '\'' + '}';
    }

    /**
     * Returns this same instance, so new ModuleAssignment().moduleName("m").unitId("u") equals new
     * ModuleAssignment("m", "u").
     */
    public ModuleAssignment unitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

}
