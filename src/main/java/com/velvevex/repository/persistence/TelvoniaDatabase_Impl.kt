/*
 * Implements the app's Room database over four tables. Through the open helper it creates and
 * validates them, and drops them when needed; it also tracks changes to them, empties them on
 * request and hands out one DAO instance per kind. createOpenHelper wires the open flow. On a new
 * database, createAllTables and the onCreate callbacks run. On every open, onOpen records the
 * database, starts the invalidation tracker and then runs the callbacks. onValidateSchema compares
 * each stored table with the layout its entity expects. The four DAO fields are shared between
 * threads and are filled lazily by their getters.
 */
package com.velvevex.repository.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDao
import com.velvevex.repository.persistence.dao.SearchHistoryDao
import com.velvevex.repository.persistence.dao.StoreInfoDao
import com.velvevex.repository.persistence.dao.TokenDao
import app.navigation.args.CartDaoImpl
import app.navigation.args.StoreDaoImpl
import app.navigation.args.StoreInfoDaoImpl
import app.navigation.args.TokenDaoImpl
import java.util.Collections

class TelvoniaDatabase_Impl : TelvoniaDatabase() {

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

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(TelvoniaDatabase.VERSION) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        TelvoniaDatabase.createAllTables(db)
        // The master table records the schema's identity hash; INSERT OR REPLACE on the fixed id
        // keeps a single row, even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Used for a destructive rebuild: all four tables are dropped first, and only then are
        // registered callbacks told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `TokenEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StoreInfoEntity`")
        db.execSQL("DROP TABLE IF EXISTS `SearchHistoryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `PreviouslyViewedProductEntity`")
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set first, so the database is already available when the tracker
        // initialises and when the callbacks run.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room's FTS sync triggers are removed before a migration touches the tables.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Each table is compared with the entity it stores; the first mismatch is reported with
      // what was expected and what was found.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The expected layout is keyed by entity class name for the error text. For example,
        // SearchHistoryEntity has an id that may be null (notNull false) yet is primary-key column
        // 1, and it has a unique ascending index over searchText, then storeType.
        val expected = listOf(
          table("TokenEntity", "com.velvevex.repository.model.entities.login.TokenEntity", listOf(
            column("id", "INTEGER", true, 1), column("userId", "TEXT"), column("personalizationId", "TEXT"),
            column("token", "TEXT"), column("refreshToken", "TEXT"), column("dateOfBirth", "TEXT"),
            column("phoneNumber", "TEXT"), column("email", "TEXT"), column("gender", "TEXT"),
            column("firstName", "TEXT"), column("lastName", "TEXT"), column("tcNo", "TEXT"),
            column("isNewsletterSubscribed", "INTEGER"), column("orderUrl", "TEXT"), column("checkoutUrl", "TEXT"),
            column("contactUsUrl", "TEXT"), column("magazaSMSNtf", "INTEGER"), column("magazaEmailNtf", "INTEGER"),
            column("marketSMSNtf", "INTEGER"), column("marketEmailNtf", "INTEGER"), column("isPhoneValidated", "INTEGER"))),
          table("StoreInfoEntity", "com.velvevex.repository.model.entities.StoreInfoEntity", listOf(
            column("id", "INTEGER", true, 1), column("selectedStoreType", "INTEGER", true), column("storeId", "TEXT"),
            column("storeCartId", "TEXT"), column("deliveryMarketId", "TEXT"), column("marketCartId", "TEXT"),
            column("deliveryMarketName", "TEXT"), column("isMarketPickup", "INTEGER"), column("selectedMarketMode", "INTEGER"),
            column("pickupMarketId", "TEXT"), column("pickupMarketName", "TEXT"), column("pickupPosCode", "TEXT"),
            column("pickupMarketMode", "INTEGER"), column("pickupStoreMode", "INTEGER"), column("isPlusMarket", "INTEGER"))),
          table("SearchHistoryEntity", "com.velvevex.repository.persistence.entity.search.SearchHistoryEntity", listOf(
            column("id", "INTEGER", false, 1), column("searchText", "TEXT"), column("deepLink", "TEXT"),
            column("storeType", "INTEGER", true)), listOf("searchText", "storeType")),
          table("PreviouslyViewedProductEntity", "com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity", listOf(
            column("id", "INTEGER", false, 1), column("productId", "TEXT", true),
            column("storeType", "INTEGER", true)), listOf("productId", "storeType")))
        for ((className, info) in expected) {
          val existing = TableInfo.read(db, info.name)
          // The whole TableInfo is compared, so a changed type or NOT NULL flag is enough to fail;
          // later tables are not checked once one differs.
          if (info != existing) {
            return RoomOpenHelper.ValidationResult(false, "${info.name}($className).\n Expected:\n$info\n Found:\n$existing")
          }
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, IDENTITY_HASH, IDENTITY_HASH)
    // The database name and the factory that opens the file come from the configuration Room was
    // built with; only the callback is supplied here.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * primaryKeyPosition 0 means the column is not part of the key, and a null default means no
   * DEFAULT clause is expected.
   */
  private fun column(name: String, type: String, notNull: Boolean = false, primaryKeyPosition: Int = 0) =
    name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

  // A table with a unique index over indexColumns, named as Room names it.
  private fun table(name: String, className: String, columns: List<Pair<String, TableInfo.Column>>, indexColumns: List<String>? = null): Pair<String, TableInfo> {
    // For SearchHistoryEntity with [searchText, storeType], this gives
    // index_SearchHistoryEntity_searchText_storeType with two ASC orders, one per column. The
    // empty set passed below means no foreign keys are expected.
    val indices = if (indexColumns == null) emptySet() else
      setOf(TableInfo.Index("index_${name}_${indexColumns.joinToString("_")}", true, indexColumns, indexColumns.map { "ASC" }))
    return className to TableInfo(name, columns.toMap(), emptySet(), indices)
  }

  override
  public fun createInvalidationTracker(): InvalidationTracker {
    // With no FTS shadow tables and no views, only the four named tables are watched for changes.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TokenEntity",
        "StoreInfoEntity", "SearchHistoryEntity", "PreviouslyViewedProductEntity")
  }

  override fun clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM block on disk.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // The deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      _db.execSQL("DELETE FROM `TokenEntity`")
      _db.execSQL("DELETE FROM `StoreInfoEntity`")
      _db.execSQL("DELETE FROM `SearchHistoryEntity`")
      _db.execSQL("DELETE FROM `PreviouslyViewedProductEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run in finally, even after a failure. VACUUM is skipped while a
      // caller's outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override
  public fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each DAO maps to an empty list, meaning none of them needs a type converter.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(TokenDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StoreInfoDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PreviouslyViewedProductDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override
  public fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty: no auto-migration specs are declared, and getAutoMigrations below adds no migrations.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override
  public fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getTokenDao(): TokenDaoImpl {
    // This is double-checked locking. The unlocked read serves the common case, and the second
    // check inside the lock stops two threads that both saw null from creating two instances. The
    // other three getters follow the same pattern.
    if (tokenDao != null) {
      return tokenDao!!
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = TokenDaoImpl(this)
        }
        return tokenDao!!
      }
    }
  }

  public override fun getStoreInfoDao(): StoreInfoDao {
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

  public override fun getSearchHistoryDao(): SearchHistoryDao {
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

  public override fun getPreviouslyViewedProductDao(): PreviouslyViewedProductDao {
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

  companion object {
    /** Written to room_master_table; an existing database with another hash is refused. */
    const val IDENTITY_HASH: String = "5e5e110762ca4a16cdef88d7bf95284f"
  }
}
