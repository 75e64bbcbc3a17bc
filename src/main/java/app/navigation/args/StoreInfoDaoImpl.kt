package app.navigation.args

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.persistence.TelvoniaDatabase_Impl
import com.velvevex.repository.persistence.dao.StoreInfoDaoBase
import java.util.concurrent.Callable
import roomsql.RoomQuery

/**
 * Holds store info as a single row with id 1. Reads and writes never touch any other id.
 */
public class StoreInfoDaoImpl(
  __db: TelvoniaDatabase_Impl,
) : StoreInfoDaoBase() {
  private val __db: TelvoniaDatabase_Impl
  
  private val __insertionAdapterOfStoreInfoEntity: EntityInsertionAdapter<StoreInfoEntity>
  init {
    this.__db = __db
    // The id is the literal 1 in the SQL, so placeholder 1 is store_1 and placeholder 7 is
    // store_7. The entity's own id is never bound, and INSERT OR REPLACE overwrites the whole
    // existing row.
    this.__insertionAdapterOfStoreInfoEntity = object : EntityInsertionAdapter<StoreInfoEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StoreInfoEntity` (`id`,`store_1`,`store_2`,`store_3`,`store_4`,`store_5`,`store_6`,`store_7`) VALUES (1,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: StoreInfoEntity) {
        // A null JSON result is stored as SQL NULL, not as an empty string.
        val _tmpJson: String? = __db.storeConverter.fromStoreJson(entity.store1)
        if (_tmpJson == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpJson)
        }
        val _tmpJson_1: String? = __db.storeConverter.fromStoreJson(entity.store2)
        if (_tmpJson_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpJson_1)
        }
        val _tmpJson_2: String? = __db.storeConverter.fromStoreJson(entity.store3)
        if (_tmpJson_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpJson_2)
        }
        val _tmpJson_3: String? = __db.storeConverter.fromStoreJson(entity.store4)
        if (_tmpJson_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpJson_3)
        }
        val _tmpJson_4: String? = __db.storeConverter.fromStoreJson(entity.store5)
        if (_tmpJson_4 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpJson_4)
        }
        val _tmpJson_5: String? = __db.storeConverter.fromStoreJson(entity.store6)
        if (_tmpJson_5 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpJson_5)
        }
        val _tmpJson_6: String? = __db.storeConverter.fromStoreJson(entity.store7)
        if (_tmpJson_6 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpJson_6)
        }
      }
    }
  }

  public override suspend fun getStoreInfo(): StoreInfoEntity? {
    // Rows with any other id are ignored. When no row exists the method returns null.
    val _sql: String = "SELECT * FROM StoreInfoEntity WHERE id=1 LIMIT 1"
    val _statement: RoomQuery = RoomQuery.acquire(0, _sql)
    // Lets cancelling the calling coroutine interrupt the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<StoreInfoEntity?> {
      public override fun call(): StoreInfoEntity? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Throws if a column is missing, so a renamed column fails here instead of reading the
          // wrong index.
          val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfStore1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_1")
          val _columnIndexOfStore2: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_2")
          val _columnIndexOfStore3: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_3")
          val _columnIndexOfStore4: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_4")
          val _columnIndexOfStore5: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_5")
          val _columnIndexOfStore6: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_6")
          val _columnIndexOfStore7: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "store_7")
          val _result: StoreInfoEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfStore1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfStore1)
            }
            val _tmpStore1 = __db.storeConverter.toStoreModel(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfStore2)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfStore2)
            }
            val _tmpStore2 = __db.storeConverter.toStoreModel(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfStore3)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfStore3)
            }
            val _tmpStore3 = __db.storeConverter.toStoreModel(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfStore4)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfStore4)
            }
            // store_1 to store_3 are decoded with toStoreModel and store_4 to store_7 with
            // toStoreInfoModel. Changing a field's type means changing its reader here too.
            val _tmpStore4 = __db.storeConverter.toStoreInfoModel(_tmp_3)
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfStore5)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfStore5)
            }
            val _tmpStore5 = __db.storeConverter.toStoreInfoModel(_tmp_4)
            val _tmp_5: String?
            if (_cursor.isNull(_columnIndexOfStore6)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_columnIndexOfStore6)
            }
            val _tmpStore6 = __db.storeConverter.toStoreInfoModel(_tmp_5)
            val _tmp_6: String?
            if (_cursor.isNull(_columnIndexOfStore7)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_columnIndexOfStore7)
            }
            val _tmpStore7 = __db.storeConverter.toStoreInfoModel(_tmp_6)
            _result = StoreInfoEntity(_tmpId, _tmpStore1, _tmpStore2, _tmpStore3, _tmpStore4, _tmpStore5, _tmpStore6,
                _tmpStore7)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The second argument marks this call as running inside a transaction.
   */
  public override suspend fun updateStoreInfo(storeInfoEntity: StoreInfoEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the replace
      // back, so the previous row stays intact.
      __db.beginTransaction()
      try {
        __insertionAdapterOfStoreInfoEntity.insert(storeInfoEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
