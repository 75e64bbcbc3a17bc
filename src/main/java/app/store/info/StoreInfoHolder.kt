package app.store.info

import app.common.runnable.StorePreferences
import com.velvevex.repository.shared.StoreInfoWrapper

/**
 * The wrapper given at construction is held unchanged for the holder's lifetime.
 */
class StoreInfoHolder(storeInfoWrapper: StoreInfoWrapper) {
    @JvmField
    val storeInfo: StoreInfoWrapper = storeInfoWrapper

    // The preferences argument is accepted but not used.
    constructor(storeInfoWrapper: StoreInfoWrapper, storePreferences: StorePreferences?) : this(storeInfoWrapper)
}
