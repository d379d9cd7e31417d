package lib.fenbetec.fieldservice.util

import com.orhanobut.hawk.Hawk

/**
 * Key-value storage of the app over Hawk; Hawk must be initialised first (MagicApp does it).
 */
object PrefUtil {
    fun getValue(key: String): Any? = Hawk.get(key)

    /**
     * JvmName is needed because both getValue overloads erase to the same JVM signature.
     */
    @JvmName("getTypedValue")
    fun <T> getValue(key: String): T = Hawk.get(key)

    fun putValue(key: String, value: Any) {
        Hawk.put(key, value)
    }
}
