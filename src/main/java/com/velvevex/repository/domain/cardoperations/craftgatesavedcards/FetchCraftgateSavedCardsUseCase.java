/*
 * Loads the saved Craftgate cards as a flow of Result2. The method returns a cold flow built by
 * FlowKt.flow. Its body, collectSavedCards, receives this use case, which gives it the repository
 * and mapper fields, along with the collector it emits to, and it runs again on each collection.
 */
package com.velvevex.repository.domain.cardoperations.craftgatesavedcards;

import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.checkout.state.Result2;

import app.store.session.MarketChecker;

public final class FetchCraftgateSavedCardsUseCase {
    public final CraftgateSavedCardsRepository repository;
    public final MarketChecker mapper;

    public FetchCraftgateSavedCardsUseCase(CraftgateSavedCardsRepository craftgateSavedCardsRepository, MarketChecker craftgateSavedCardMapper) {
        this.repository = craftgateSavedCardsRepository;
        this.mapper = craftgateSavedCardMapper;
    }

    public final Flow<Result2> fetchCraftgateSavedCards() {
        return FlowKt.flow((collector, continuation) -> CollectSavedCardsKt.collectSavedCards(this, collector, continuation));
    }

}
