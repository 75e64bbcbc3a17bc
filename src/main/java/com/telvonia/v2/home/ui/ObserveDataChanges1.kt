/*
 * Collects the home view model's result events and reacts by type: ending onboarding, loading the
 * home page or showing an error. After every event it may post PAYMENT_DONE, at most once while
 * isAdjustPaymentEventHandled stays true.
 */
package com.telvonia.v2.home.ui

import kotlinx.coroutines.flow.j_2

/**
 * Observes changes in the data
 */
internal suspend inline fun HomeFragment.observeDataChanges() {

    (homeViewModel.resultEvent.source as j_2<Any?>)
        .collect { event ->
            when (event) {

                is HomeViewModel.HomeEvent.EndOnboarding -> {
                    // These two checks are independent, so one event can both close onboarding and
                    // open the input page.
                    if (event.isOnboardingClosed) handleEndOnboarding(event.homeModel)
                    if (event.inputSourceCount > 0) navigateToInputPage(event.inputSourceCount)
                }

                is HomeViewModel.HomeEvent.GetHomePage -> {
                    if (event.homeModel.onBoardings?.isNotEmpty() == true) handleEndOnboarding(event.homeModel)
                    handleOpenKeywords(event.isKeyWordsPayloadHandled)
                    if (event.featureKey == HomeViewModel.FeatureK.MY_CART) scrollToFeature(FeatureK.CART.key)
                }

                is HomeViewModel.HomeEvent.Error -> {
                    showErrorAccordingToState(event.messageId, event.errorType)
                }

                else -> {}
            }
            // This runs after every event, including unmatched ones, and setting the flag right
            // after posting stops later valid events from posting again.
            if (hasValidEvent(event) && !isAdjustPaymentEventHandled) {
                homeViewModel.pendingEventType.postValue(EventTransferType.PAYMENT_DONE)
                isAdjustPaymentEventHandled = true
            }
        }

}
