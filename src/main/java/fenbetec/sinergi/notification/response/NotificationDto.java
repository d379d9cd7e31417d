/*
 * Bundles an id, a NotificationData payload, a read flag and a creation time held as a nullable
 * Long. Instances are filled through the four-argument constructor, the fluent methods that return
 * this, or the void setters. equals and hashCode use all four fields.
 */
package fenbetec.sinergi.notification.response;

import fenbetec.sinergi.notification.shared.NotificationData;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class NotificationDto implements Serializable {

    private static final long serialVersionUID = 6416364292159112474L;

    private String id;

    private NotificationData message;

    /**
     * Primitive boolean, so it defaults to false and can never be null.
     */
    private boolean readStatus;

    /**
     * Boxed, so it may be null; equals compares it by value through Long.equals, not by reference.
     */
    private Long createdDate;

    public NotificationDto() {
    }

    public NotificationDto(String id, NotificationData message, boolean readStatus, Long createdDate) {
        this.id = id;
        this.message = message;
        this.readStatus = readStatus;
        this.createdDate = createdDate;
    }

    public NotificationDto createdDate(Long createdDate) {
        this.createdDate = createdDate;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationDto)) return false;

        NotificationDto that = (NotificationDto) o;

        // message is compared with NotificationData.equals, so two DTOs whose payloads hold equal
        // values match even when the payload objects differ.
        return new EqualsBuilder().append(readStatus, that.readStatus).append(id, that.id).append(message, that.message).append(createdDate, that.createdDate).isEquals();
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public NotificationData getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // readStatus adds 0 for true and 1 for false after the multiplication by 37; a null
        // createdDate only multiplies.
        return new HashCodeBuilder(17, 37).append(id).append(message).append(readStatus).append(createdDate).toHashCode();
    }

    public NotificationDto id(String id) {
        this.id = id;

        return this;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public NotificationDto message(NotificationData message) {
        this.message = message;

        return this;
    }

    public NotificationDto readStatus(boolean readStatus) {
        this.readStatus = readStatus;

        return this;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(NotificationData message) {
        this.message = message;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public String toString() {
        return "NotificationDto{" +
                "id=" + id +
                ", message=" + message +
                ", readStatus=" + readStatus +
                ", createdDate=" + createdDate +
                '}';
    }
}
