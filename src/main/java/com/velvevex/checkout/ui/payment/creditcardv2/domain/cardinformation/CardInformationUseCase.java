/*
 * Turns two saved-card sources into checkout card models. Each fetch method takes the flow from
 * its use case, either MasterPass or Craftgate, and maps the data with the matching mapper's map
 * method through LocalFirstOfflineRepositoryResource.mapData. The two paths share no state and can
 * be called in any order. The repository and storage fields are only held here.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.cardinformation;

import app.flow.mapping.ListingFlowCollector;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.domain.cardoperations.craftgatesavedcards.FetchCraftgateSavedCardsUseCase;
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassUseCases;

import cards.CardRepository;
import app.dispatch3.DispatchHolder;

import data.holder.CraftgateCardsProvider;
import data.holder.SourceHolder;

public final class CardInformationUseCase {
    public final CardRepository cardRepository;
    public final DispatchHolder cardStorage;
    public final MasterPassUseCases masterPassUseCases;
    public final FetchCraftgateSavedCardsUseCase craftgateSavedCardsRepository;
    public final SourceHolder masterPassCardMapper;
    public final CraftgateCardsProvider craftgateSavedCardMapper;

    public CardInformationUseCase(MasterPassUseCases masterPassUseCases, FetchCraftgateSavedCardsUseCase craftgateSavedCardsRepository, SourceHolder masterPassCardMapper, CardRepository cardRepository, DispatchHolder cardStorage, CraftgateCardsProvider craftgateSavedCardMapper) {
        this.masterPassUseCases = masterPassUseCases;
        this.craftgateSavedCardsRepository = craftgateSavedCardsRepository;
        this.masterPassCardMapper = masterPassCardMapper;
        this.cardRepository = cardRepository;
        this.cardStorage = cardStorage;
        this.craftgateSavedCardMapper = craftgateSavedCardMapper;
    }

    /**
     * Applies SourceHolder.map, which turns a List into a CheckoutMasterPassCardInformation, to
     * the data carried by the MasterPass card flow. The result is a new flow on each call.
     */
    public final ListingFlowCollector fetchMasterPassCards() {
        return LocalFirstOfflineRepositoryResource.mapData(this.masterPassUseCases.fetchMasterPassCards(),
                new CardInformationUseCase$fetchMasterPassCards$1(1, this.masterPassCardMapper, SourceHolder.class, "map",
                "map(Ljava/util/List;)Lcom/velvevex/checkout/ui/payment/creditcardv2/domain/model/CheckoutMasterPassCardInformation;",
                0));
    }

    /**
     * Works the same way for Craftgate: CraftgateCardsProvider.map turns a CraftgateSavedCards
     * value into a CheckoutCraftgateSavedCardInformation inside the fetched flow.
     */
    public final ListingFlowCollector fetchCraftgateSavedCards() {
        return LocalFirstOfflineRepositoryResource.mapData(this.craftgateSavedCardsRepository.fetchCraftgateSavedCards(),
                new CardInformationUseCase$fetchCraftgateSavedCards$1(1, this.craftgateSavedCardMapper, CraftgateCardsProvider.class, "map",
                "map(Lcom/velvevex/repository/domain/cardoperations/craftgatesavedcards/model/CraftgateSavedCards;)Lcom/velvevex/checkout/ui/payment/creditcardv2/domain/model/CheckoutCraftgateSavedCardInformation;",
                0));
    }
}
