package pickupinfo

import app.checkout.state.Result
import app.checkout.state.Success
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore.PickupInfoFromStoreResponse
import com.telvonia.v2.pdp.domain.PickupInfoFromStoreMapper
import com.velvevex.repository.data.mapData
import kotlinx.coroutines.flow.Flow

/**
 * The store pickup page's info (pdp/v1/pickupInfoFromStore): each success carries the
 * [app.model.pickup.PickupInfoForStore] that [PickupInfoFromStoreMapper] makes of the answer.
 */
class PickupInfoUseCase(private val productRepository: ProductRepository) {

    operator fun invoke(): Flow<Result> =
        productRepository.fetchPickupInfoFromStore()
            .mapData { Success(PickupInfoFromStoreMapper(it as PickupInfoFromStoreResponse?)) }
}
