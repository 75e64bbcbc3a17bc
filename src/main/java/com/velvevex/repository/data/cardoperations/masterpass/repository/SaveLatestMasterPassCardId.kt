/*
 * Stores the chosen card id in shared preferences, overwriting any earlier value.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

fun MasterPassRepository.saveLatestMasterPassCardId(id: String) = localDataSource.sharedPreferences.edit()
    .putString("selected_master_pass_token", id).apply()
