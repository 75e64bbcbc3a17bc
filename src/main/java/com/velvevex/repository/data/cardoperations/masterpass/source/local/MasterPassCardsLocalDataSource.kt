package com.velvevex.repository.data.cardoperations.masterpass.source.local

import android.content.SharedPreferences
import kotlinx.coroutines.flow.flow

/**
 * @description Local datasource that reads the selected MasterPass card token
 *
 */
class MasterPassCardsLocalDataSource(val sharedPreferences: SharedPreferences) {

    /**
     * Emits null when no card id has been saved yet. The key is shared with
     * saveLatestMasterPassCardId.
     */
    fun getLatestMasterPassCardId() = flow {
        emit(sharedPreferences.getString("selected_master_pass_token", null))
    }
}
