package com.velvevex.repository.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import callbacks.CredentialExecutor
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDaoKt
import com.velvevex.repository.persistence.dao.SearchHistoryDaoKt
import com.velvevex.repository.persistence.dao.StoreInfoDaoBase
import app.navigation.args.CartDaoImpl
import app.navigation.args.StoreDaoImpl
import app.navigation.args.StoreInfoDaoImpl
import daoimpl.TokenDaoImpl
import app.ui.binding2.DelegateHolder
import room.InvalidationTracker
import room.RoomDatabaseConfiguration
import sqlite.OpenHelper
import java.util.Collections

/**
 * Each DAO is created lazily on first request and reused for the life of this database instance.
 */
internal class TelvoniaDatabase_Impl : TelvoniaDatabase() {

  @Volatile
  @JvmField
  var tokenDao: TokenDaoImpl? = null

  @Volatile
  @JvmField
  var storeInfoDao: StoreInfoDaoImpl? = null

  @Volatile
  @JvmField
  var searchHistoryDao: StoreDaoImpl? = null

  @Volatile
  @JvmField
  var previouslyViewedProductDao: CartDaoImpl? = null

  public override fun createOpenHelper(config: RoomDatabaseConfiguration): OpenHelper {
    val _openCallback = CredentialExecutor(config, DelegateHolder(this, 12))
    // The open callback receives the config and a holder bound to this database.
    return FrameworkSQLiteOpenHelper(config.context, "TelvoniaDB", _openCallback)
  }

  override
  public fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Changes to these four tables notify invalidation observers; there are no shadow tables or
    // views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TokenEntity",
        "StoreInfoEntity", "SearchHistoryEntity", "PreviouslyViewedProductEntity")
  }

  override
  public fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(TokenDaoImpl::class.java, Collections.emptyList())
    _typeConvertersMap.put(StoreInfoDaoBase::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchHistoryDaoKt::class.java, Collections.emptyList())
    _typeConvertersMap.put(PreviouslyViewedProductDaoKt::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override
  public fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs are required, so the set stays empty.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override
  public fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are defined; this list is always empty.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Double-checked locking: the first check skips the lock once the DAO exists.
   */
  public override fun getTokenDao(): TokenDaoImpl {
    if (tokenDao != null) {
      return tokenDao!!
    } else {
      // All four getters lock this database, so they share one monitor.
      synchronized(this) {
        // Re-checked under the lock so two threads that both saw null still create only one
        // instance.
        if(tokenDao == null) {
          tokenDao = TokenDaoImpl(this)
        }
        return tokenDao!!
      }
    }
  }

  public override fun getStoreInfoDao(): StoreInfoDaoBase {
    if (storeInfoDao != null) {
      return storeInfoDao!!
    } else {
      synchronized(this) {
        if(storeInfoDao == null) {
          storeInfoDao = StoreInfoDaoImpl(this)
        }
        return storeInfoDao!!
      }
    }
  }

  public override fun getSearchHistoryDao(): SearchHistoryDaoKt {
    if (searchHistoryDao != null) {
      return searchHistoryDao!!
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = StoreDaoImpl(this)
        }
        return searchHistoryDao!!
      }
    }
  }

  public override fun getPreviouslyViewedProductDao(): PreviouslyViewedProductDaoKt {
    if (previouslyViewedProductDao != null) {
      return previouslyViewedProductDao!!
    } else {
      synchronized(this) {
        if(previouslyViewedProductDao == null) {
          previouslyViewedProductDao = CartDaoImpl(this)
        }
        return previouslyViewedProductDao!!
      }
    }
  }
}
