/*
 * Identifies one push target as a user id, an app source and a token string. Instances compare on
 * all three fields. ExtendedNotifMessage's list equality therefore needs every entry to match on
 * user, app source and token at the same position.
 */
package fenbetec.sinergi.notification.shared;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FcmTokenData implements Serializable {

    private static final long serialVersionUID = -1382377569673144466L;

    private String userId;

    private String appSource;

    private String fcmToken;

    public FcmTokenData() {}

    public FcmTokenData(String userId, String appSource, String fcmToken) {
        this.userId = userId;
        this.appSource = appSource;
        this.fcmToken = fcmToken;
    }

    public FcmTokenData appSource(String appSource) {
        this.appSource = appSource;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FcmTokenData)) return false;

        FcmTokenData that = (FcmTokenData) o;

        // Two entries are equal only when all three strings match or are null on both sides; the
        // same token under a different userId is a different entry.
        return new EqualsBuilder().append(userId, that.userId).append(appSource, that.appSource).append(fcmToken, that.fcmToken).isEquals();
    }

    public FcmTokenData fcmToken(String fcmToken) {
        this.fcmToken = fcmToken;

        return this;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is 17 × 37 × 37 × 37 = 861101, because a null only
        // multiplies the total.
        return new HashCodeBuilder(17, 37).append(userId).append(appSource).append(fcmToken).toHashCode();
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Includes the raw token text in the output.
        return "FcmTokenData{" +
                "userId='" + userId + '\'' +
                ", appSource='" + appSource + '\'' +
                ", fcmToken='" + fcmToken + '\'' +
                '}';
    }

    public FcmTokenData userId(String userId) {
        this.userId = userId;

        return this;
    }
}
