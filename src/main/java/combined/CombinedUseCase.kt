package combined

import com.velvevex.repository.data.orders.repository.OrdersRepository
import com.velvevex.repository.domain.store.StoreUseCase

/**
 * The order list's use case: the orders repository, and the store whose orders are asked for.
 */
class CombinedUseCase(val ordersRepository: OrdersRepository, val storeUseCase: StoreUseCase)
