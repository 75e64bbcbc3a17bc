/*
 * Builds the flow that marks credit card as the cart's payment method and then continues with a
 * follow-up fetch. Store id, cart id and market POS code come from StoreUseCase at call time. The
 * request goes through CheckoutRepository.setPaymentMethod, and its result feeds a follow-up step
 * that receives this use case.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.checkout.repository.CheckoutRepository;
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutSetPaymentMethodRequest;
import com.velvevex.repository.domain.store.StoreUseCase;
import com.velvevex.repository.model.enums.PaymentTypes;

import flows.DataFlow;
import flows.FlowCollectorWrapper;

import app.payment2.PaymentUtils;

public final class SetPaymentMethodAndFetchDetailsUseCase {
    public final StoreUseCase cardInfo;
    public final PaymentUtils dispatcher;
    public final CheckoutRepository checkoutRepository;

    public SetPaymentMethodAndFetchDetailsUseCase(CheckoutRepository checkoutRepository, PaymentUtils dispatcher, StoreUseCase cardInfo) {
        this.checkoutRepository = checkoutRepository;
        this.dispatcher = dispatcher;
        this.cardInfo = cardInfo;
    }

    public final FlowCollectorWrapper setPaymentMethodAndFetchDetails() {
        StoreUseCase storeUseCase = this.cardInfo;
        String selectedStoreId = storeUseCase.getSelectedStoreId();
        // A missing store id is sent as an empty string, and a missing cart id gets the same
        // treatment below. For example, a null store id and cart id "c1" give a request of ("c1",
        // credit-card type, "", POS code).
        if (selectedStoreId == null) {
            selectedStoreId = "";
        }
        String selectedCartId = storeUseCase.getSelectedCartId();
        // The POS code is passed on as read, with no null replacement.
        DataFlow requestFlow = this.checkoutRepository.setPaymentMethod(new CheckoutSetPaymentMethodRequest(selectedCartId != null ? selectedCartId : "", PaymentTypes.CREDIT_CART.getType(), selectedStoreId, storeUseCase.getMarketPosCode()));
        // The follow-up step is chained with flatMapData on the request flow. It gets this use
        // case so it can reach the repository and store data.
        return LocalFirstOfflineRepositoryResource.flatMapData(new SetPaymentMethodAndFetchDetailsUseCase$setPaymentMethodAndFetchDetails$1(this, null), requestFlow);
    }
}
