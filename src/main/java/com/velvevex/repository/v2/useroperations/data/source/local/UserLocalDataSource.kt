/*
 * Stores a TokenEntity through TokenDao and runs the write on an injected dispatcher rather than
 * on the caller's context.
 */
package com.velvevex.repository.v2.useroperations.data.source.local

import com.velvevex.repository.persistence.dao.TokenDao

import com.velvevex.repository.model.entities.login.TokenEntity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserLocalDataSource (
    private val tokenDao: TokenDao,
    private val ioDispatcher: CoroutineDispatcher
)  {
    suspend fun saveUser(userInfo: TokenEntity) {
        // withContext suspends the caller until the DAO write finishes and rethrows any exception
        // the write raises.
        return withContext(ioDispatcher) {
            tokenDao.saveTokenEntity(userInfo)
        }
    }
}
