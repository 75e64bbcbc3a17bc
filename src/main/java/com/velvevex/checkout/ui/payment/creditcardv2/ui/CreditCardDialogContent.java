/*
 * Supplies the body of a saved-card selection dialog for one of two card sources, picked by the
 * selector given at construction. Each invocation takes the composer and an integer flag. Unless
 * the skip condition holds, it builds two callbacks: one tied to the fragment's view model and one
 * tied to the fragment. It caches both through the composer and passes them, with the saved card
 * list, to a list renderer. The Craftgate branch renders through com.bumptech.glide.d_2.a and the
 * MasterPass branch through ReportFactory.MasterPassCardList.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui;

import composeutil.ComposeEmpty;

import collections.Unit;

import functions.Callback;
import functions.TwoArgCallback;

import java.util.List;

import app.common3.ReportFactory;

public final class CreditCardDialogContent implements TwoArgCallback {
    /**
     * Chooses the branch in invoke: 0 builds the Craftgate list, and every other value, not only
     * 1, falls into the MasterPass branch.
     */
    public final int selector;
    public final CreditCardFragment fragment;
    public final List savedCards;

    public CreditCardDialogContent(CreditCardFragment creditCardFragment, List list, int i9) {
        this.selector = i9;
        this.fragment = creditCardFragment;
        this.savedCards = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                // Only the low two bits of the flag are tested. A flag of 6 gives 6 & 3 = 2, so
                // when composer.C() also returns true, only O() is called and no callbacks are
                // built. A flag of 7 gives 3 and always takes the building path.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.O();
                } else {
                    final CreditCardFragment creditCardFragment = this.fragment;
                    CreditCardViewModel viewModel = creditCardFragment.getViewModel();
                    composer.T(-1606344642);
                    boolean changed = composer.h(viewModel);
                    Object rememberedValue = composer.K();
                    // The value from K() is reused unless h reports the view model as changed or
                    // K() returned ComposeEmpty.EMPTY; only then is a new delete callback created
                    // and handed to f0, so a different view model instance replaces the old
                    // binding.
                    if (changed || rememberedValue == ComposeEmpty.EMPTY) {
                        // Delete action bound to this view model's onDeleteCraftgateSavedClick,
                        // which takes a CraftgateSavedCardItem according to the signature string.
                        rememberedValue = new CreditCardFragment$showCraftgateSavedCardSelectionDialog$dialog$1$1$1$1(1, viewModel, CreditCardViewModel.class, "onDeleteCraftgateSavedClick", "onDeleteCraftgateSavedClick(Lcom/velvevex/repository/domain/cardoperations/craftgatesavedcards/model/CraftgateSavedCardItem;)V", 0);
                        composer.f0(rememberedValue);
                    }
                    composer.r(false);
                    Callback callback = (Callback) rememberedValue;
                    composer.T(-1606349658);
                    boolean changed2 = composer.h(creditCardFragment);
                    Object rememberedValue2 = composer.K();
                    // Keyed on the fragment instead of the view model, so this callback is rebuilt
                    // only when h reports the fragment as changed or the slot holds
                    // ComposeEmpty.EMPTY.
                    if (changed2 || rememberedValue2 == ComposeEmpty.EMPTY) {
                        rememberedValue2 = new CreditCardFragmentCallbacks(creditCardFragment, 1);
                        composer.f0(rememberedValue2);
                    }
                    Callback callback2 = (Callback) rememberedValue2;
                    composer.r(false);
                    com.bumptech.glide.d_2.a(savedCards, callback, callback2, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.O();
                } else {
                    final CreditCardFragment creditCardFragment2 = this.fragment;
                    CreditCardViewModel viewModel2 = creditCardFragment2.getViewModel();
                    composer2.T(1287302210);
                    boolean changed3 = composer2.h(viewModel2);
                    Object rememberedValue3 = composer2.K();
                    if (changed3 || rememberedValue3 == ComposeEmpty.EMPTY) {
                        rememberedValue3 = new CreditCardFragment$showMasterPassSavedCardSelectionDialog$dialog$1$1$1$1(1, viewModel2, CreditCardViewModel.class, "onDeleteMasterPassCardClick", "onDeleteMasterPassCardClick(Lcom/velvevex/repository/domain/cardoperations/masterpass/model/MasterPassCardItem;)V", 0);
                        composer2.f0(rememberedValue3);
                    }
                    composer2.r(false);
                    Callback callback3 = (Callback) rememberedValue3;
                    composer2.T(1287297256);
                    boolean changed4 = composer2.h(creditCardFragment2);
                    Object rememberedValue4 = composer2.K();
                    if (changed4 || rememberedValue4 == ComposeEmpty.EMPTY) {
                        rememberedValue4 = new CreditCardFragmentCallbacks(creditCardFragment2, 2);
                        composer2.f0(rememberedValue4);
                    }
                    Callback callback4 = (Callback) rememberedValue4;
                    composer2.r(false);
                    // Receives the same kind of list, delete callback and fragment callback as the
                    // first branch, but bound to onDeleteMasterPassCardClick and to
                    // CreditCardFragmentCallbacks built with 2 as its second argument.
                    ReportFactory.MasterPassCardList(this.savedCards, callback3, callback4, composer2, 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
