package id.co.fenbetec.majicplus.util;

import id.co.fenbetec.majicplus.MagicApp;

/**
 * Condition checker on the Android side, i.e. is the user currently on app a and in scene b etc.
 * 
 */
public class DeviceUtil
{
    /**
     * Is the specified activity class in the foreground currently or not?
     */
    public static boolean isForegroundClass (Class c)
    {
        // Only the simple class name is compared, so two activity classes with the same simple
        // name in different packages both count as in the foreground.
        return MagicApp.getInstance().isCurrentActivity(c.getSimpleName());
    }
    
    

}
