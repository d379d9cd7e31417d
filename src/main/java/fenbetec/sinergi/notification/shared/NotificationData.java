/*
 * Notification payload with subject, message, type, group, an optional id and a data field of any
 * type. PushNotifMessage, FcmRequest and NotificationDto hold it, and ExtendedNotificationData can
 * copy its fields out one by one. The five-argument constructor leaves id null. An instance built
 * that way is therefore not equal to an otherwise identical one that carries an id.
 */
package fenbetec.sinergi.notification.shared;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class NotificationData implements Serializable {

    private static final long serialVersionUID = -6531040900237238842L;

    private String subject;

    private String message;

    /**
     * A free string; nothing here checks it against the NotificationType constants.
     */
    private String type;

    /**
     * Typed as Object, so any value fits. Equality relies on that value's own equals, and
     * EqualsBuilder compares arrays element by element.
     */
    private Object data;

    /**
     * A free string, like type; nothing here ties it to NotificationGroup.
     */
    private String group;

    private String id;

    public NotificationData() {}

    public NotificationData(String subject, String message, String type, Object data, String group) {
        this.subject = subject;
        this.message = message;
        this.type = type;
        this.data = data;
        this.group = group;
    }

    public NotificationData(String id, String subject, String message, String type, Object data, String group) {
        this.id = id;
        this.subject = subject;
        this.message = message;
        this.type = type;
        this.data = data;
        this.group = group;
    }

    public NotificationData data(Object data) {
        this.data = data;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationData)) return false;

        NotificationData that = (NotificationData) o;

        // id is compared first, and a null id equals only another null id.
        return new EqualsBuilder().append(id, that.id).append(subject, that.subject).append(message, that.message).append(type, that.type).append(data, that.data).append(group, that.group).isEquals();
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

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public NotificationData group(String group) {
        this.group = group;

        return this;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal payloads hash alike. If a mutable data
        // value changes after the payload goes into a hash set, this hash changes too.
        return new HashCodeBuilder(17, 37).append(id).append(subject).append(message).append(type).append(data).append(group).toHashCode();
    }

    public NotificationData id(String id) {
        this.id = id;

        return this;
    }

    public NotificationData message(String message) {
        this.message = message;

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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NotificationData subject(String subject) {
        this.subject = subject;

        return this;
    }

    @Override
    public String toString() {
        return "NotificationData{" +
                "id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                ", group='" + group + '\'' +
                '}';
    }

    public NotificationData type(String type) {
        this.type = type;

        return this;
    }
}
