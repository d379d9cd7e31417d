/*
 * Pairs a user id with the list of that user's devices as a response object, with chainable and
 * bean-style setters and value-based equality over both fields.
 */
package fenbetec.sinergi.pandu.customer.response;

import fenbetec.sinergi.pandu.customer.shared.DeviceDto;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class UserDeviceDto implements Serializable {

    private static final long serialVersionUID = 6837121299269504724L;

    private String userId;
    private List<DeviceDto> devices;

    public UserDeviceDto() {
    }

    public UserDeviceDto(String userId, List<DeviceDto> devices) {
        this.userId = userId;
        // Keeps the given list, not a copy; null is stored as is.
        this.devices = devices;
    }

    public UserDeviceDto devices(List<DeviceDto> devices) {
        this.devices = devices;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserDeviceDto)) return false;

        UserDeviceDto that = (UserDeviceDto) o;

        // Equal only when both ids match and both device lists hold equal elements in the same
        // order; two null lists count as equal.
        return new EqualsBuilder()
                .append(userId, that.userId)
                .append(devices, that.devices)
                .isEquals();
    }

    public List<DeviceDto> getDevices() {
        return devices;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is (17 × 37 + 0) × 37 + 0 = 23273, the same for every
        // empty instance.
        return new HashCodeBuilder(17, 37)
                .append(userId)
                .append(devices)
                .toHashCode();
    }

    public void setDevices(List<DeviceDto> devices) {
        this.devices = devices;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserDeviceDto{" +
                "userId='" + userId + '\'' +
                ", devices=" + devices +
                '}';
    }

    /**
     * Overwrites userId and returns this, so it chains with devices(...) in either order.
     */
    public UserDeviceDto userId(final String userId) {
        this.userId = userId;
        return this;
    }

}
