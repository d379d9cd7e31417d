/*
 * A fixed set of five group constants, whose declaration order sets their ordinals.
 */
package fenbetec.sinergi.notification.shared;

public enum NotificationGroup {

    PENYEDIA,

    PENGGUNA,

    APLIKASI,

    SUPPORT,

    PROMOSI
}
