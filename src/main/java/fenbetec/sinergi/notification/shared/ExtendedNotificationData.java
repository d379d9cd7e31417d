/*
 * Flattens a NotificationData payload and a PreviewMessage into one object that carries
 * notification, id, subject, message, type, data and group. The two-argument constructor copies
 * each field out of the given NotificationData when it is called, so later edits to that source do
 * not reach this object. data is copied as a reference, however, so changes inside that object do
 * show up. WebFcmRequest wraps an instance of this type with a destination string. equals and
 * hashCode cover all seven fields.
 */
package fenbetec.sinergi.notification.shared;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ExtendedNotificationData implements Serializable {

    private static final long serialVersionUID = 2179854568868100666L;

    private PreviewMessage notification;

    private String id;

    private String subject;

    private String message;

    private String type;

    /**
     * Any object fits here. Equality and hashing depend on its own equals and hashCode, and the
     * builders compare and hash arrays element by element.
     */
    private Object data;

    private String group;

    public ExtendedNotificationData() {}

    /**
     * Throws NullPointerException if notificationData is null; notification itself may be null.
     */
    public ExtendedNotificationData(PreviewMessage notification, NotificationData notificationData) {
        this.notification = notification;
        this.id = notificationData.getId();
        this.subject = notificationData.getSubject();
        this.message = notificationData.getMessage();
        this.type = notificationData.getType();
        this.data = notificationData.getData();
        this.group = notificationData.getGroup();
    }

    /**
     * Sets each field directly, without copying or checks.
     */
    public ExtendedNotificationData(PreviewMessage notification, String id, String subject, String message, String type, Object data, String group) {
        this.notification = notification;
        this.id = id;
        this.subject = subject;
        this.message = message;
        this.type = type;
        this.data = data;
        this.group = group;
    }

    public ExtendedNotificationData data(Object data) {
        this.data = data;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtendedNotificationData)) return false;

        ExtendedNotificationData that = (ExtendedNotificationData) o;

        // PreviewMessage has no equals override, so two instances match only if they hold the same
        // notification object or both hold null, even when their titles and bodies agree.
        return new EqualsBuilder().append(notification, that.notification).append(id, that.id).append(subject, that.subject).append(message, that.message).append(type, that.type).append(data, that.data).append(group, that.group).isEquals();
    }

    public Object getData() {
        return data;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public PreviewMessage getNotification() {
        return notification;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public ExtendedNotificationData group(String group) {
        this.group = group;

        return this;
    }

    @Override
    public int hashCode() {
        // Starts at 17, and for each field multiplies by 37 and adds that field's hash, with null
        // adding nothing. A PreviewMessage supplies its identity hash, which stays consistent with
        // equals.
        return new HashCodeBuilder(17, 37).append(notification).append(id).append(subject).append(message).append(type).append(data).append(group).toHashCode();
    }

    public ExtendedNotificationData id(String id) {
        this.id = id;

        return this;
    }

    public ExtendedNotificationData message(String message) {
        this.message = message;

        return this;
    }

    public ExtendedNotificationData notification(PreviewMessage notification) {
        this.notification = notification;

        return this;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotification(PreviewMessage notification) {
        this.notification = notification;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ExtendedNotificationData subject(String subject) {
        this.subject = subject;

        return this;
    }

    @Override
    public String toString() {
        // Prints every field, with data shown through its own toString.
        return "ExtendedNotificationData{" +
                "notification=" + notification +
                ", id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                ", group='" + group + '\'' +
                '}';
    }

    public ExtendedNotificationData type(String type) {
        this.type = type;

        return this;
    }
}
