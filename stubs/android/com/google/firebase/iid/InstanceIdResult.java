// Stand-in (stubs/) for Firebase's instance-id result: the push token this device was given.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
