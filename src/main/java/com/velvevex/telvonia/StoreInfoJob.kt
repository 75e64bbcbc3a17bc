/*
 * Calls replaceIncorrectStoreInfo first, then getStoreInfoIfNotExist with the shared market
 * name-or-id change flag.
 */
package com.velvevex.telvonia

private suspend inline fun MainViewModel.runStoreInfoJob() {
    storeInfoWrapper.replaceIncorrectStoreInfo()
    val changeMarketNameOrId = sharedValues.isChangeMarketNameOrId()
    storeInfoWrapper.getStoreInfoIfNotExist(changeMarketNameOrId)
}
