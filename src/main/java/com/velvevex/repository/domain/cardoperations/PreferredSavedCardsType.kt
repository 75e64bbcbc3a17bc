package com.velvevex.repository.domain.cardoperations

/** Which saved cards the saved cards page shows: none chosen yet, Craftgate's or Masterpass's. */
enum class PreferredSavedCardsType { NONE, CRAFTGATE, MASTER_PASS }
