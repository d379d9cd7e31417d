/*
 * Holds a push notification's preview text, its data payload and a list of role strings, with
 * fluent methods that return this and void setters. All three fields are stored by reference.
 * ExtendedNotifMessage overrides the fluent methods, so a call made through this base type still
 * returns the subclass instance.
 */
package fenbetec.sinergi.notification.request;

import fenbetec.sinergi.notification.shared.NotificationData;
import fenbetec.sinergi.notification.shared.PreviewMessage;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PushNotifMessage implements Serializable {

    private static final long serialVersionUID = -8630297599018264981L;

    private PreviewMessage notification;

    private NotificationData data;

    /**
     * Compared as an ordered list in equals.
     */
    private List<String> roles;

    public PushNotifMessage() {
    }

    public PushNotifMessage(PreviewMessage notification, NotificationData data, List<String> roles) {
        this.notification = notification;
        this.data = data;
        this.roles = roles;
    }

    public PushNotifMessage data(NotificationData data) {
        this.data = data;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushNotifMessage)) return false;

        PushNotifMessage message = (PushNotifMessage) o;

        // PreviewMessage does not override equals, so notification matches only when both sides
        // hold the same instance or both hold null; data and roles use their own equals.
        return new EqualsBuilder().append(notification, message.notification).append(data, message.data).append(roles, message.roles).isEquals();
    }

    public NotificationData getData() {
        return data;
    }

    public PreviewMessage getNotification() {
        return notification;
    }

    public List<String> getRoles() {
        return roles;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal messages share a hash; a
        // PreviewMessage contributes its identity hash.
        return new HashCodeBuilder(17, 37).append(notification).append(data).append(roles).toHashCode();
    }

    public PushNotifMessage notification(PreviewMessage notification) {
        this.notification = notification;

        return this;
    }

    public PushNotifMessage roles(List<String> roles) {
        this.roles = roles;

        return this;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }

    public void setNotification(PreviewMessage notification) {
        this.notification = notification;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    @Override
    public String toString() {
        return "PushNotifMessage{" +
                "notification=" + notification +
                ", data=" + data +
                ", roles=" + roles +
                '}';
    }
}
