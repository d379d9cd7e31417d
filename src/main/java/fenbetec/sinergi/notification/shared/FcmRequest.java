/*
 * Pairs a PreviewMessage and a NotificationData payload with a destination string held in to.
 * Values are set through the constructor, the fluent methods that return this, or the void
 * setters. The class declares no equals or hashCode, so two requests compare by identity.
 */
package fenbetec.sinergi.notification.shared;

import java.io.Serializable;

public class FcmRequest implements Serializable {

    private static final long serialVersionUID = 8010600652634616210L;

    private PreviewMessage notification;

    private NotificationData data;

    private String to;

    public FcmRequest() {}

    /**
     * Stores the three references as given, without copying or checks.
     */
    public FcmRequest(PreviewMessage notification, NotificationData data, String to) {
        this.notification = notification;
        this.data = data;
        this.to = to;
    }

    public FcmRequest data(NotificationData data) {
        this.data = data;

        return this;
    }

    public NotificationData getData() {
        return data;
    }

    public PreviewMessage getNotification() {
        return notification;
    }

    public String getTo() {
        return to;
    }

    public FcmRequest notification(PreviewMessage notification) {
        this.notification = notification;

        return this;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }

    public void setNotification(PreviewMessage notification) {
        this.notification = notification;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public FcmRequest to(String to) {
        this.to = to;

        return this;
    }

    @Override
    public String toString() {
        // Lists notification and data through their own toString and shows to as a quoted string.
        return "FcmPushNotifRequest{" +
                "notification=" + notification +
                ", data=" + data +
                ", to='" + to + '\'' +
                '}';
    }
}
