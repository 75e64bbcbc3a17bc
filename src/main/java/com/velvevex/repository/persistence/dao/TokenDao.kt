/*
 * Reads and deletes only the row with id 1, while both save methods insert whatever id the entity
 * holds and replace any row that already has that id.
 */
package com.velvevex.repository.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevex.repository.model.entities.login.TokenEntity

/**
 * The one-row TokenEntity table: the signed-in (or guest) user's token and profile under id 1.
 */
@Dao
abstract class TokenDao {
    @Query("SELECT * FROM TokenEntity WHERE id = 1")
    abstract suspend fun getToken(): TokenEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveToken(tokenEntity: TokenEntity)

    /**
     * Suspending twin of saveToken, which blocks its caller until the insert is done.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveTokenEntity(tokenEntity: TokenEntity)

    @Query("DELETE FROM TokenEntity WHERE id = 1")
    abstract suspend fun deleteToken()
}
