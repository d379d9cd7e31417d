/*
 * Eight type constants; NotificationData holds its type as a String that is not checked against
 * them.
 */
package fenbetec.sinergi.notification.shared;

public enum NotificationType {

    APPROVAL_PROFILE,

    REJECTION_PROFILE,

    ORDER_CREATION,

    ORDER_REJECTION,

    ORDER_TRACKING,

    DRIVER_ASSIGNMENT,

    DRIVER_UPDATE,

    DRIVER_UNASSIGNMENT
}
