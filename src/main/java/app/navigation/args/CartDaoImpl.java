/*
 * Room data access for rows of PreviouslyViewedProductEntity, filtered by an integer store type.
 * Each write wraps a callable and hands it to CoroutinesRoom.execute as a suspending call run
 * inside a transaction. The one read runs outside a transaction and carries a cancellation signal.
 * The four adapters built in the constructor are reached by those callables through the public
 * fields. insertAndDeleteInTransaction wraps the base class's combined insert and trim in one Room
 * transaction.
 */
package app.navigation.args;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDao;
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartDaoImpl extends PreviouslyViewedProductDao {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteStatements trimAdapter;
    public final DeleteStatements deleteAdapter;
    /**
     * DeleteRowCallable in mode 0 acquires its statement from this adapter and binds a string at
     * index 1 and an int at index 2. The adapter numbers 0, 1, 2 used here differ from the 3, 4, 5
     * that StoreDaoImpl passes.
     */
    public final DeleteStatements clearAdapter;

    public CartDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        this.insertionAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 0);
        this.trimAdapter = new DeleteStatements(telvoniaDatabase_Impl, 0);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 1);
        this.clearAdapter = new DeleteStatements(telvoniaDatabase_Impl, 2);
    }

    @Override
    public Object insert(PreviouslyViewedProductEntity entity, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable inside a transaction; the suspend result is
        // Unit.
        return CoroutinesRoom.execute(database, true, new DatabaseCallable(0, this, entity), continuation);
    }

    @Override
    public Object deleteExceedingLimit(int storeType, int limit, Continuation<? super Unit> continuation) {
        // The callable takes its arguments as (storeType, dao, limit, 0). storeType and limit are
        // both ints, so swapping them would still compile but trim the wrong rows.
        return CoroutinesRoom.execute(database, true, new DeleteCountCallable(storeType, this, limit, 0), continuation);
    }

    @Override
    public Object getPreviouslyViewedProducts(int storeType, Continuation<? super List<PreviouslyViewedProductEntity>> continuation) {
        // The 1 is the number of bind slots. Ordering by id DESC puts the highest id first, so ids
        // 3, 9, 5 come back as 9, 5, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PreviouslyViewedProductEntity WHERE storeType = ? ORDER BY id DESC", 1);
        query.bindLong(1, storeType);
        // false means a plain read with no transaction; the cancellation signal lets a cancelled
        // coroutine stop the query early.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            // try-with-resources closes the cursor before the finally block releases the query.
            try (Cursor cursor = DBUtil.query(database, query, false, null)) {
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int productId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                int type = CursorUtil.getColumnIndexOrThrow(cursor, "storeType");
                // The list is presized from the row count; no matching rows gives an empty list,
                // not null.
                List<PreviouslyViewedProductEntity> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The entity's id is nullable, so a NULL column maps to null rather than to 0.
                    rows.add(new PreviouslyViewedProductEntity(cursor.isNull(id) ? null : cursor.getInt(id), cursor.getString(productId), cursor.getInt(type)));
                }
                return rows;
            } finally {
                // This query is built for a single run, so it goes back to Room's pool as soon as
                // the read ends, whether or not the read succeeded.
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object deletePreviouslyViewedProducts(int storeType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteCallable(storeType, 0, this), continuation);
    }

    @Override
    public Object deletePreviouslyViewedProduct(String productId, int storeType, Continuation<? super Unit> continuation) {
        // Mode 0 makes DeleteRowCallable cast its dao to CartDaoImpl; productId binds first and
        // storeType second.
        return CoroutinesRoom.execute(database, true, new DeleteRowCallable(this, productId, storeType, 0), continuation);
    }

    /** The insert and the trim run in one transaction. */
    @Override
    public Object insertAndDeleteInTransaction(PreviouslyViewedProductEntity entity, int limit, Continuation<? super Unit> continuation) {
        // super is named explicitly, because calling the method on this would re-enter this
        // transaction wrapper instead of reaching the base logic.
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super Unit>, Object>) c -> super.insertAndDeleteInTransaction(entity, limit, c), continuation);
    }
}
