/*
 * Pairs an ExtendedNotificationData, which carries the preview text inside the payload, with a
 * destination string held in to. Unlike FcmRequest, it has no separate notification field. The
 * class declares no equals or hashCode, so requests compare by identity.
 */
package fenbetec.sinergi.notification.shared;

import java.io.Serializable;

public class WebFcmRequest implements Serializable {

    private static final long serialVersionUID = -8116800214383144948L;

    private ExtendedNotificationData data;

    private String to;

    public WebFcmRequest() {}

    /**
     * Stores both references as given, without copying.
     */
    public WebFcmRequest(ExtendedNotificationData data, String to) {
        this.data = data;
        this.to = to;
    }

    public WebFcmRequest data(ExtendedNotificationData data) {
        this.data = data;

        return this;
    }

    public ExtendedNotificationData getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public void setData(ExtendedNotificationData data) {
        this.data = data;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public WebFcmRequest to(String to) {
        this.to = to;

        return this;
    }

    @Override
    public String toString() {
        return "FcmPushNotifRequest{" +
                "data=" + data +
                ", to='" + to + '\'' +
                '}';
    }
}
