// Stand-in (stubs/) for Firebase's app object: the served versions need AndroidX and Google's servers.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    /**
     * Never null here. Firebase returns null when the app has no options.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
