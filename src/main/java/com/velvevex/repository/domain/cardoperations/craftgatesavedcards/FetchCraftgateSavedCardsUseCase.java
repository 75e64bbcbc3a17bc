package com.velvevex.repository.domain.cardoperations.craftgatesavedcards;

import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository;

import im.o_2;

import app.analytics.ItemAnalyticsMapper;

public final class FetchCraftgateSavedCardsUseCase {
    public final CraftgateSavedCardsRepository repository;
    public final ItemAnalyticsMapper mapper;

    public FetchCraftgateSavedCardsUseCase(CraftgateSavedCardsRepository craftgateSavedCardsRepository, ItemAnalyticsMapper craftgateSavedCardMapper) {
        this.repository = craftgateSavedCardsRepository;
        this.mapper = craftgateSavedCardMapper;
    }

    public final o_2 fetchCraftgateSavedCards() {
        // Each call builds a new instance; the repository step reaches repository and mapper
        // through this.
        return new o_2(new FetchCraftgateSavedCardsUseCase$fetchCraftgateSavedCards$1(this, null));
    }

}
