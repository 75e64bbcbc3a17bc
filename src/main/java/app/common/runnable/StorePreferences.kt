package app.common.runnable

import android.content.Context
import android.content.SharedPreferences

import com.velvevex.repository.model.enums.StoreType
import com.squareup.moshi.Moshi
import com.facebook.FacebookSdk

class StorePreferences(val prefs: SharedPreferences) {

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
}
