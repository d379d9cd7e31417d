/*
 * Extends a push message with a list of token entries, each pairing a user id, an app source and a
 * token. One constructor wraps a single entry in a new ArrayList. The other copies the
 * notification, data and roles references out of an existing PushNotifMessage and uses the given
 * list as is. The fluent overrides of data, notification and roles narrow the return type, so a
 * chain stays on this subclass and can go on with addFcmData.
 */
package fenbetec.sinergi.notification.request;

import fenbetec.sinergi.notification.shared.FcmTokenData;
import fenbetec.sinergi.notification.shared.NotificationData;
import fenbetec.sinergi.notification.shared.PreviewMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ExtendedNotifMessage extends PushNotifMessage {

    private static final long serialVersionUID = -1967865097542596051L;

    private List<FcmTokenData> fcmData;

    public ExtendedNotifMessage() {}

    public ExtendedNotifMessage(String userId, String appSource, String fcmToken, NotificationData data, PreviewMessage notification, List<String> roles) {
        super(notification, data, roles);

        fcmData = new ArrayList<>();
        fcmData.add(new FcmTokenData(userId, appSource, fcmToken));
    }

    public ExtendedNotifMessage(List<FcmTokenData> fcmData, PushNotifMessage message) {
        // Throws NullPointerException if message is null, because its getters are called before
        // anything else.
        super(message.getNotification(), message.getData(), message.getRoles());
        this.fcmData = fcmData;
    }

    /**
     * Creates the list on first use, so it works after the no-argument constructor or after
     * fcmData was set to null. addFcmData does the same but returns this.
     */
    public void add(FcmTokenData data) {
        if (null == fcmData) {
            fcmData = new ArrayList<>();
        }

        fcmData.add(data);
    }

    public ExtendedNotifMessage addFcmData(FcmTokenData data) {
        if (null == fcmData) {
            fcmData = new ArrayList<>();
        }

        fcmData.add(data);

        return this;
    }

    @Override public ExtendedNotifMessage data(NotificationData notificationData) {
        super.setData(notificationData);

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtendedNotifMessage)) return false;

        ExtendedNotifMessage that = (ExtendedNotifMessage) o;

        // super.equals compares notification, data and roles. The list is then compared in order
        // with List.equals, so the same entries in a different order are unequal.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(fcmData, that.fcmData).isEquals();
    }

    public ExtendedNotifMessage fcmData(List<FcmTokenData> fcmData) {
        this.fcmData = fcmData;

        return this;
    }

    public List<FcmTokenData> getFcmData() {
        return fcmData;
    }

    @Override
    public int hashCode() {
        // Folds the parent hash in first, matching equals, so equal objects get the same hash.
        return new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(fcmData).toHashCode();
    }

    @Override
    public ExtendedNotifMessage notification(PreviewMessage notification) {
        super.setNotification(notification);

        return this;
    }

    @Override
    public ExtendedNotifMessage roles(List<String> roles) {
        super.setRoles(roles);

        return this;
    }

    public void setFcmData(List<FcmTokenData> fcmData) {
        this.fcmData = fcmData;
    }

    @Override
    public String toString() {
        return "ExtendedNotifMessage{" +
                "fcmData=" + fcmData +
                ", notificationData=" + getData() +
                ", previewMessage=" + getNotification() +
                '}';
    }
}
