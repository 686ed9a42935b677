/*
 * Keeps app settings, flags and counters in one private SharedPreferences file and exposes each
 * key as a typed property. init must run with a Context before any property is touched, because
 * every accessor dereferences the handle with !! and throws NullPointerException while it is still
 * null. Each getter returns a fixed default when its key has never been written. Each setter
 * stages the change in memory and persists it asynchronously through apply().
 */
package jp.co.jalralio.gushinori.model

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager {

    /**
     * The handle is held per instance, so each SharedPreferencesManager needs its own init call.
     */
    private var sharedPreferences: SharedPreferences? = null;
    private val sharedPreferencesName = "jp.co.jalralio.gushinori"

	/**
	 * Calling init again reopens the same named file, so values written earlier stay visible.
	 */
	fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

	/**
	 * Defaults to "none" when unset; the ?: "" fallback turns getString's nullable result into a
	 * non-null String.
	 */
	var isSameStoreVersion: String
        get() = sharedPreferences!!.getString("isSameStoreVersion", "none") ?: ""
        set(value) = sharedPreferences!!.edit().putString("isSameStoreVersion", value).apply()

    var dailyFortuneBirthday: String
        get() = sharedPreferences!!.getString("dailyFortuneBirthday", "") ?: ""
        set(value) = sharedPreferences!!.edit().putString("dailyFortuneBirthday", value).apply()

    var randomAdflag: Int
        get() = sharedPreferences!!.getInt("randomAdflag", 0)
        set(value) = sharedPreferences!!.edit().putInt("randomAdflag", value).apply()

    var showAdFlag: String
        get() = sharedPreferences!!.getString("showAdFlag", "none") ?: ""
        set(value) = sharedPreferences!!.edit().putString("showAdFlag", value).apply()

    /**
     * An unset install date reads as the fixed string "19700101" rather than as empty.
     */
    var installDate: String
        get() = sharedPreferences!!.getString("installDate", "19700101") ?: ""
        set(value) = sharedPreferences!!.edit().putString("installDate", value).apply()

    var pushDescription: String
        get() = sharedPreferences!!.getString("pushDescription", "none") ?: ""
        set(value) = sharedPreferences!!.edit().putString("pushDescription", value).apply()

    var pushUrl: String
        get() = sharedPreferences!!.getString("pushUrl", "none") ?: ""
        set(value) = sharedPreferences!!.edit().putString("pushUrl", value).apply()

    var isFirstTopShown: Boolean
        get() = sharedPreferences!!.getBoolean("isFirstTopShown", false)
        set(value) = sharedPreferences!!.edit().putBoolean("isFirstTopShown", value).apply()

    /**
     * The default is the literal text "null", so a caller checking for an unset value must compare
     * with that string, not with Kotlin null.
     */
    var shownMenuListCategory: String
        get() = sharedPreferences!!.getString("shownMenuListCategory", "null") ?: ""
        set(value) = sharedPreferences!!.edit().putString("shownMenuListCategory", value).apply()

    var currentSelectedCategory: Int
        get() = sharedPreferences!!.getInt("currentSelectedCategory", 0)
        set(value) = sharedPreferences!!.edit().putInt("currentSelectedCategory", value).apply()

    var oldReleasedItemcds: Int
        get() = sharedPreferences!!.getInt("oldReleasedItemcds", 0)
        set(value) = sharedPreferences!!.edit().putInt("oldReleasedItemcds", value).apply()

    /**
     * Setting replaces the stored number. To count, read the value and write back the incremented
     * number; apply() makes the new value visible to the next read at once.
     */
    var activationCount: Int
        get() = sharedPreferences!!.getInt("activationCount", 0)
        set(value) = sharedPreferences!!.edit().putInt("activationCount", value).apply()

    var activationCountReviewd: Boolean
        get() = sharedPreferences!!.getBoolean("activationCountReviewd", false)
        set(value) = sharedPreferences!!.edit().putBoolean("activationCountReviewd", value).apply()

    var isReviewd: Boolean
        get() = sharedPreferences!!.getBoolean("isReviewd", false)
        set(value) = sharedPreferences!!.edit().putBoolean("isReviewd", value).apply()

    var isUserReviewd: Boolean
        get() = sharedPreferences!!.getBoolean("isUserReviewd", false)
        set(value) = sharedPreferences!!.edit().putBoolean("isUserReviewd", value).apply()

    /**
     * Unset reads as an empty string, unlike the keys that default to "none".
     */
    var contractDate: String
        get() = sharedPreferences!!.getString("contractDate", "") ?: ""
        set(value) = sharedPreferences!!.edit().putString("contractDate", value).apply()

    var billingSuccess: Boolean
        get() = sharedPreferences!!.getBoolean("billingSuccess", false)
        set(value) = sharedPreferences!!.edit().putBoolean("billingSuccess", value).apply()

    var billingExecutedCount: Int
        get() = sharedPreferences!!.getInt("billingExecutedCount", 0)
        set(value) = sharedPreferences!!.edit().putInt("billingExecutedCount", value).apply()

}
