package app.common.runnable

import android.content.Context
import android.content.SharedPreferences

import com.velvevex.repository.model.enums.StoreType
import com.squareup.moshi.Moshi
import com.facebook.FacebookSdk

class StorePreferences(val prefs: SharedPreferences) {

    /** The same preferences, by the names the callers of PrefManager use. */
    val sharedPreferences: SharedPreferences
        get() = prefs

    val preferences: SharedPreferences
        get() = prefs

    /** The type (StoreType.type) of the store last selected. */
    val storeType: Int
        get() = getLastSelectedStore()

    constructor(moshi: Moshi, prefs: SharedPreferences) : this(prefs)

    /**
     * All no-argument instances share this one app-private preferences file.
     */
    constructor() : this(FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE))

    /**
     * 设置底部栏信息视图是否可见
     */
    fun setBottomBarInfoViewVisibility(isVisible: Boolean) {
        prefs.edit().putBoolean("bottom_bar_info_view_visibility", isVisible).apply()
    }

    /**
     * 保存订单备注
     */
    fun saveOrderNote(note: String?, isStore: Boolean) {
        // Store and market notes use separate keys, so saving one never overwrites the other. A
        // null note removes its key.
        if (isStore) {
            prefs.edit().putString("store_order_note", note).apply()
        } else {
            prefs.edit().putString("market_order_note", note).apply()
        }
    }

    /**
     * 获取上次选择的商店类型
     */
    fun getLastSelectedStore(): Int {
        // Falls back to StoreType.STORE when no store type has been saved.
        return prefs.getInt("last_selected_store", StoreType.STORE.type)
    }

    /** Remembers the pick-up point chosen for the market (its store info); null forgets it. */
    fun save(pickupStoreInfo: String?) {
        prefs.edit().putString("selected_pickup_store_info", pickupStoreInfo).apply()
    }

    /** Remembers the card picked for payment; null forgets it. */
    fun setSelectedCardToken(token: String?) {
        prefs.edit().putString("selected_credit_card_token", token).apply()
    }

    fun saveSelectedLocationCodes(cityCode: String, townCode: String, districtCode: String) {
        prefs.edit().putString("selected_city_code", cityCode).putString("selected_town_code", townCode)
            .putString("selected_district_code", districtCode).apply()
    }

    fun saveSelectedLocationNames(cityName: String, townName: String, districtName: String) {
        prefs.edit().putString("selected_city_name", cityName).putString("selected_town_name", townName)
            .putString("selected_district_name", districtName).apply()
    }

    /** The selected city, town and district names, leaving out those not set. */
    fun getAddressParts(): List<String> =
        listOf("selected_city_name", "selected_town_name", "selected_district_name")
            .mapNotNull { prefs.getString(it, null) }
            .filter { it.isNotBlank() }

    /** The checkout is over: a restart no longer clears the cart as one left mid-checkout. */
    fun resetAppCheckoutStatus() {
        prefs.edit().putBoolean("is_app_in_checkout_process", false).apply()
    }
}
