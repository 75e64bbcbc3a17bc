package app.config

import com.velvevex.repository.domain.store.StoreUseCase

/**
 * The app's configuration, handed to the selected market builder: the delivery preference the
 * user has now.
 */
class ConfigRepository(private val storeUseCase: StoreUseCase) {

    /** The name of the place the chosen market delivers to, or null before one is chosen. */
    fun getCurrentPreference(): String? = storeUseCase.getStoreInfo()?.deliveryMarketName
}
