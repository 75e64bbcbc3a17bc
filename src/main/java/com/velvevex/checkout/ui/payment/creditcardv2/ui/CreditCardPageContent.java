/*
 * Supplies the main credit card page content. Each invocation reads the current checkout view
 * state, builds five no-argument actions, and passes them with the fragment's handler fields and
 * the state layout to CreditCardScreen. Four actions call view model methods that clear scroll
 * requests or start adding a gift card; one calls the fragment's onPaymentMethodChangeClick. Each
 * action is cached through the composer and rebuilt only when h reports its target as changed or
 * the cached slot holds ComposeEmpty.EMPTY.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui;

import checkout.payment.state.CheckoutMainViewState;
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder;

import composeutil.BooleanLiveData;
import composeutil.ComposeEmpty;

import collections.Unit;

import functions.NoArgAction;
import functions.TwoArgCallback;

public final class CreditCardPageContent implements TwoArgCallback {
    /**
     * Passed unchanged to CreditCardScreen as its second argument.
     */
    public final StateLayoutHolder stateLayout;
    public final CreditCardFragment fragment;
    /**
     * Read anew on each invocation and cast to CheckoutMainViewState, so the screen receives
     * whatever value it holds at that moment.
     */
    public final BooleanLiveData uiStateHolder;

    public CreditCardPageContent(StateLayoutHolder stateLayout, CreditCardFragment fragment, BooleanLiveData booleanLiveData) {
        this.stateLayout = stateLayout;
        this.fragment = fragment;
        this.uiStateHolder = booleanLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
        // When the low two bits of the flag are 2 (for example a flag of 2 or 6) and composer.C()
        // is true, only O() is called and CreditCardScreen is not invoked for this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.O();
        } else {
            CheckoutMainViewState checkoutMainViewState = (CheckoutMainViewState) this.uiStateHolder.getValue();
            final CreditCardFragment creditCardFragment = this.fragment;
            // getViewModel is called again before each action rather than once, and each returned
            // instance is the key h checks for that action's cache.
            CreditCardViewModel viewModel = creditCardFragment.getViewModel();
            composer.T(1369613253);
            boolean changed = composer.h(viewModel);
            Object rememberedValue = composer.K();
            // The clear-installment-scroll action is recreated only when h reports this view model
            // as changed or K() yields ComposeEmpty.EMPTY; otherwise the earlier instance is
            // reused.
            if (changed || rememberedValue == ComposeEmpty.EMPTY) {
                rememberedValue = new CreditCardFragment$PageContent$2$1$1(0, viewModel, CreditCardViewModel.class, "clearInstallmentOptionsScrollState", "clearInstallmentOptionsScrollState()V", 0);
                composer.f0(rememberedValue);
            }
            composer.r(false);
            NoArgAction noArgAction = (NoArgAction) rememberedValue;
            CreditCardViewModel viewModel2 = creditCardFragment.getViewModel();
            composer.T(1369616002);
            boolean changed2 = composer.h(viewModel2);
            Object rememberedValue2 = composer.K();
            if (changed2 || rememberedValue2 == ComposeEmpty.EMPTY) {
                rememberedValue2 = new CreditCardFragment$PageContent$2$2$1(0, viewModel2, CreditCardViewModel.class, "clearScrollToNewCardInformation", "clearScrollToNewCardInformation()V", 0);
                composer.f0(rememberedValue2);
            }
            composer.r(false);
            NoArgAction noArgAction2 = (NoArgAction) rememberedValue2;
            CreditCardViewModel viewModel3 = creditCardFragment.getViewModel();
            composer.T(1369618878);
            boolean changed3 = composer.h(viewModel3);
            Object rememberedValue3 = composer.K();
            if (changed3 || rememberedValue3 == ComposeEmpty.EMPTY) {
                rememberedValue3 = new CreditCardFragment$PageContent$2$3$1(0, viewModel3, CreditCardViewModel.class, "clearScrollToPaymentSummary", "clearScrollToPaymentSummary()V", 0);
                composer.f0(rememberedValue3);
            }
            composer.r(false);
            NoArgAction noArgAction3 = (NoArgAction) rememberedValue3;
            composer.T(1369621588);
            // Unlike the other four, this action targets the fragment itself, so its cache key is
            // the fragment rather than a view model.
            boolean changed4 = composer.h(creditCardFragment);
            Object rememberedValue4 = composer.K();
            if (changed4 || rememberedValue4 == ComposeEmpty.EMPTY) {
                rememberedValue4 = new CreditCardFragment$PageContent$2$4$1(0, creditCardFragment, CreditCardFragment.class, "onPaymentMethodChangeClick", "onPaymentMethodChangeClick()V", 0);
                composer.f0(rememberedValue4);
            }
            composer.r(false);
            NoArgAction noArgAction4 = (NoArgAction) rememberedValue4;
            CreditCardViewModel viewModel4 = creditCardFragment.getViewModel();
            composer.T(1369645244);
            boolean changed5 = composer.h(viewModel4);
            Object rememberedValue5 = composer.K();
            if (changed5 || rememberedValue5 == ComposeEmpty.EMPTY) {
                rememberedValue5 = new CreditCardFragment$PageContent$2$5$1(0, viewModel4, CreditCardViewModel.class, "onAddVelvevexGiftCardClick", "onAddVelvevexGiftCardClick()V", 0);
                composer.f0(rememberedValue5);
            }
            composer.r(false);
            NoArgAction noArgAction5 = (NoArgAction) rememberedValue5;
            // Handler fields are read from the fragment on every invocation, so reassigning one
            // takes effect on the next pass. The actions go in this order: installment scroll,
            // new-card scroll and summary scroll clears, then payment method change. The gift card
            // action comes after the saved-card handler.
            CreditCardScreenKt.CreditCardScreen(null, this.stateLayout, checkoutMainViewState, noArgAction, noArgAction2, noArgAction3, noArgAction4, creditCardFragment.cardSelectionHandler, creditCardFragment.otpHandler, creditCardFragment.resultHandler, creditCardFragment.navigationHandler, creditCardFragment.errorHandler, creditCardFragment.dialogHandler, creditCardFragment.giftCardHandler, creditCardFragment.savedCardHandler, noArgAction5, creditCardFragment.stateHandler, composer, 0, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
