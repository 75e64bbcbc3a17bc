package com.velvevex.repository.domain.store

/**
 * Removes the pickup data whatever value it receives.
 */
internal class RemovePickupDataLambda(private val useCase: FetchStorePickupModeUseCase, private val
    pickUpEnabled: Boolean) : suspend (Any?) -> Unit {
  /**
   * The received value is ignored; only pickUpEnabled from construction is used.
   */
  override suspend fun invoke(it: Any?) {
    useCase.removePickupData(pickUpEnabled)
  }
}
