// Stand-in (stubs/) for Fabric, which no registry serves: it starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * A new object on every call, unlike Fabric, which returns one shared instance.
     */
    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
