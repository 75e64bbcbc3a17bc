package app.common.runnable

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.velvevex.repository.model.enums.StoreType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PrefManager

/**
 * The chosen delivery area as the account page shows it ("City / Town / District"), and the store
 * type that picks the dialogs' full-screen theme, as kept in the preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StorePreferencesTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test_prefs", Context.MODE_PRIVATE)

    @Test
    fun addressPartsAndStoreTypeComeFromWhatWasSaved() {
        val prefManager: PrefManager = StorePreferences(prefs)
        assertEquals(emptyList<String>(), prefManager.getAddressParts())
        assertEquals(StoreType.STORE.type, prefManager.storeType)

        prefManager.saveSelectedLocationNames("Izmir", "Bornova", "Kazimdirik")
        prefs.edit().putInt("last_selected_store", StoreType.MARKET.type).apply()

        assertEquals(listOf("Izmir", "Bornova", "Kazimdirik"), prefManager.getAddressParts())
        assertEquals(StoreType.MARKET.type, prefManager.storeType)
    }
}
