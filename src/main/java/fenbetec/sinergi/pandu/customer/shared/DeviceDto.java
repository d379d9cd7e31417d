/*
 * Holds seven string attributes of a device and its user id as a mutable serializable value. It is
 * filled through the seven-argument constructor, JavaBean setters, or fluent setters that return
 * the same instance for chaining. There is no equals or hashCode override, so two instances
 * compare by identity, and a set or map treats separately built devices with identical fields as
 * distinct entries.
 */
package fenbetec.sinergi.pandu.customer.shared;

import java.io.Serializable;

public class DeviceDto implements Serializable {

    private static final long serialVersionUID = -6986253717088808797L;

    private String deviceId;
    private String userId;
    private String osType;
    private String osVersion;
    private String appVersion;
    private String fcmKey;
    private String appSource;

    public DeviceDto() {
    }

    /**
     * Assigns the arguments in field order. Because all seven parameters are Strings, swapping two
     * of them, such as osType and osVersion, still compiles and silently stores the values in the
     * wrong fields.
     */
    public DeviceDto(String deviceId, String userId, String osType, String osVersion, String appVersion, String fcmKey,
                     String appSource) {
        super();
        this.deviceId = deviceId;
        this.userId = userId;
        this.osType = osType;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.fcmKey = fcmKey;
        this.appSource = appSource;
    }

    /**
     * Each fluent setter assigns one field and returns this instance, so new
     * DeviceDto().deviceId("d1").userId("u1") fills a single object.
     */
    public DeviceDto appSource(String appSource) {
        this.appSource = appSource;
        return this;
    }

    public DeviceDto appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public DeviceDto deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public DeviceDto fcmKey(String fcmKey) {
        this.fcmKey = fcmKey;
        return this;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFcmKey() {
        return fcmKey;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUserId() {
        return userId;
    }

    public DeviceDto osType(String osType) {
        this.osType = osType;
        return this;
    }

    public DeviceDto osVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFcmKey(String fcmKey) {
        this.fcmKey = fcmKey;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes. A null field prints as 'null', which looks
        // the same as the four-character string "null".
        return "DeviceDto{" + "deviceId='" + deviceId + '\'' + ", userId='" + userId + '\'' + ", osType='" + osType
                + '\'' + ", osVersion='" + osVersion + '\'' + ", appVersion='" + appVersion + '\'' + ", fcmKey='"
                + fcmKey + '\'' + ", appSource='" + appSource + '\'' + '}';
    }

    public DeviceDto userId(String userId) {
        this.userId = userId;
        return this;
    }

}
