/*
 * Reads the saved card token from shared preferences as a one-shot flow that emits null when
 * nothing is stored.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.local

import android.content.SharedPreferences
import kotlinx.coroutines.flow.flow

class SavedCardsLocalDataSource(
    internal val preferences: SharedPreferences,
) {
    fun getLatestOrderCreditCardToken() = flow {
        emit(preferences.getString("selected_credit_card_token", null))
    }
}
