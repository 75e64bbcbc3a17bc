/*
 * Room data access for the one StoreInfoEntity row with id 1. getStoreInfo reads it once and
 * getFlow reads it again whenever the table changes. Both pass this DAO to their callable, so the
 * callable can use the database and insert adapter that init sets once.
 * updateMarketInfoAndGetStoreInfo runs the base class's own logic inside a single transaction.
 */
package app.navigation.args

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.persistence.TelvoniaDatabase_Impl
import com.velvevex.repository.persistence.dao.StoreInfoDao
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class StoreInfoDaoImpl(
  __db: TelvoniaDatabase_Impl,
) : StoreInfoDao() {
  @JvmField
  val database: TelvoniaDatabase_Impl

  @JvmField
  val insertionAdapter: EntityInsertAdapter
  init {
    this.database = __db
    // Kind 2 is the StoreInfoEntity insert: INSERT OR REPLACE overwrites the whole existing row.
    this.insertionAdapter = EntityInsertAdapter(__db, 2)
  }

  public override suspend fun getStoreInfo(): StoreInfoEntity? {
    val _sql: String = "SELECT * FROM StoreInfoEntity WHERE id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The read is passed with inTransaction false, so it is not wrapped in a transaction. The
    // signal lets Room stop the query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        StoreInfoQueryCallable(this, _statement, 0) as Callable<StoreInfoEntity?>)
  }

  /**
   * Emits the row again after every change to the table; null while it has not been stored.
   */
  public override fun getFlow(): Flow<StoreInfoEntity?> {
    val _sql: String = "SELECT * FROM StoreInfoEntity WHERE id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Callable kind 1 is cast to a list here, unlike kind 0 in getStoreInfo, and firstOrNull
    // reduces that list to one nullable row.
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.createFlow(database, false, arrayOf("StoreInfoEntity"),
        StoreInfoQueryCallable(this, _statement, 1) as Callable<List<StoreInfoEntity>>).map { it.firstOrNull() }
  }

  /**
   * Returns the row id of the replaced row, from DatabaseCallable kind 3.
   */
  public override suspend fun updateStoreInfo(entity: StoreInfoEntity): Long {
    // Passing true makes Room run this write inside a transaction.
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(database, true, DatabaseCallable(3, this, entity) as Callable<Long>)
  }

  public override suspend fun updateMarketInfoAndGetStoreInfo(myMarketId: String?, myMarketName: String?, selectedMarketId: String?, isSelectMarketFromPickupStore: Boolean): StoreInfoEntity? =
      database.withTransaction {
        // The base implementation's steps run in the transaction opened above, so they all commit
        // together or all roll back if one throws.
        super.updateMarketInfoAndGetStoreInfo(myMarketId, myMarketName, selectedMarketId, isSelectMarketFromPickupStore)
      }
}
