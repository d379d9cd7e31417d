/*
 * Wraps a single profile picture value for an update request, with value-based equality so two
 * requests holding the same string are equal and hash alike.
 */
package fenbetec.sinergi.pandu.customer.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class UpdateProfilePictureReq implements Serializable {

    private static final long serialVersionUID = -3565909205910940826L;

    private String profilePict;

    public UpdateProfilePictureReq() {
    }

    public UpdateProfilePictureReq(String profilePict) {
        this.profilePict = profilePict;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and other types but accepts subclasses, so the cast below cannot
        // fail.
        if (!(o instanceof UpdateProfilePictureReq)) return false;

        UpdateProfilePictureReq that = (UpdateProfilePictureReq) o;

        return new EqualsBuilder()
                .append(profilePict, that.profilePict)
                .isEquals();
    }

    public String getProfilePict() {
        return profilePict;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 per field, so a null profilePict gives 17 × 37 + 0 =
        // 629; both seeds must be odd or HashCodeBuilder throws IllegalArgumentException.
        return new HashCodeBuilder(17, 37)
                .append(profilePict)
                .toHashCode();
    }

    public UpdateProfilePictureReq profilePict(final String profilePict) {
        this.profilePict = profilePict;
        return this;
    }

    @Override
    public String toString() {
        return "UpdateProfilePictureReq{" +
                "profilePict='" + profilePict + '\'' +
                '}';
    }
}
