/*
 * Acts as the composable body of the saved-cards page. On each invocation it reads the current
 * value of five live-data holders, along with callbacks bound to the fragment and its view model,
 * and passes them all into SavedCreditCardsScreen. Because the holders and fragment are kept as
 * fields, recomposing the same object picks up new values each time.
 */
package com.telvonia.v2.savedcards.ui.list;

import functions.TwoArgCallback;

import state.BooleanLiveData;

import app.checkout.viewstate.CraftgateCardsStatusViewState;
import app.checkout.viewstate.CraftgateCardsViewState;
import app.savedcards.masterpass.MasterPassCardsStatusViewState;
import app.savedcards.masterpass.MasterPassCardsViewState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import savedcards.view.SavedCreditCardsClickAction;
import savedcards.view.SavedCreditCardsStatusViewState;

/**
 * Serves as the composable lambda: the first argument is the Composer and the second is a Number
 * carrying change bits.
 */
public final class SavedCreditCardsPageContent implements TwoArgCallback {
    public final SavedCreditCardsFragment fragment;
    public final BooleanLiveData cardsState;
    public final BooleanLiveData selectedCardState;
    public final BooleanLiveData craftgateState;
    public final BooleanLiveData masterPassState;
    public final BooleanLiveData stateLayoutState;

    public SavedCreditCardsPageContent(SavedCreditCardsFragment fragment, BooleanLiveData cardsState, BooleanLiveData selectedCardState, BooleanLiveData craftgateState, BooleanLiveData masterPassState, BooleanLiveData stateLayoutState) {
        this.fragment = fragment;
        this.cardsState = cardsState;
        this.selectedCardState = selectedCardState;
        this.craftgateState = craftgateState;
        this.masterPassState = masterPassState;
        this.stateLayoutState = stateLayoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any other argument types make these casts throw ClassCastException.
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs are unchanged.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            // Jumps past this group so the previously composed output stays as it was.
            composer.skipToGroupEnd();
        } else {
            // Each call re-reads every holder and builds new callback objects; getViewModel() is
            // resolved at this point, not earlier. Each callback names its target method and
            // signature, and its leading argument matches that method's parameter count: 1 for the
            // single-argument methods, 0 for linkMasterPassCards and
            // handleStateLayoutInfoButtonClick. The first card kind's delete action targets the
            // fragment, while the other callbacks built here target the view model.
            SavedCreditCardsScreenKt.SavedCreditCardsScreen(null, (SavedCreditCardsStatusViewState) this.cardsState.getValue(), (MasterPassCardsStatusViewState) this.stateLayoutState.getValue(), (CraftgateCardsStatusViewState) this.craftgateState.getValue(), (CraftgateCardsViewState) this.selectedCardState.getValue(), new SavedCreditCardsFragment$PageContent$1$1(1, this.fragment.getViewModel(), SavedCreditCardsViewModel.class, "selectedCraftgateSelectedCard", "selectedCraftgateSelectedCard(Lcom/velvevex/repository/domain/cardoperations/craftgatesavedcards/model/CraftgateSavedCardItem;)V", 0), new SavedCreditCardsFragment$PageContent$1$2(1, this.fragment, SavedCreditCardsFragment.class, "onDeleteCraftgateCardClicked", "onDeleteCraftgateCardClicked(Ljava/lang/String;)V", 0), (MasterPassCardsViewState) this.masterPassState.getValue(), new SavedCreditCardsFragment$PageContent$1$3(0, this.fragment.getViewModel(), SavedCreditCardsViewModel.class, "linkMasterPassCards", "linkMasterPassCards()V", 0), new SavedCreditCardsFragment$PageContent$1$4(1, this.fragment.getViewModel(), SavedCreditCardsViewModel.class, "selectedMasterPassCard", "selectedMasterPassCard(Lcom/velvevex/repository/domain/cardoperations/masterpass/model/MasterPassCardItem;)V", 0), new SavedCreditCardsFragment$PageContent$1$5(1, this.fragment.getViewModel(), SavedCreditCardsViewModel.class, "deleteMasterPassCardClicked", "deleteMasterPassCardClicked(Ljava/lang/String;)V", 0), new SavedCreditCardsClickAction(this.fragment, 3), new SavedCreditCardsFragment$PageContent$1$6(0, this.fragment.getViewModel(), SavedCreditCardsViewModel.class, "handleStateLayoutInfoButtonClick", "handleStateLayoutInfoButtonClick()V", 0), composer, 16814656, 0);
        }
        // Unit.INSTANCE is the empty result the Kotlin callback contract requires.
        return Unit.INSTANCE;
    }
}
