/*
 * Room data access for SearchHistoryEntity rows, filtered by an integer store type. Writes build
 * callables around this DAO and run them through CoroutinesRoom.execute with the transaction flag
 * set. The history read returns a Flow that re-runs its query whenever the SearchHistoryEntity
 * table changes. insertAndDeleteInTransaction wraps the base class's insert and trim in one Room
 * transaction.
 */
package app.navigation.args;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import com.velvevex.repository.persistence.dao.SearchHistoryDao;
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StoreDaoImpl extends SearchHistoryDao {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteStatements trimAdapter;
    public final DeleteStatements deleteAdapter;
    /**
     * DeleteRowCallable in any mode other than 0 reads this adapter and binds a string at index 1
     * and an int at index 2.
     */
    public final DeleteStatements clearAdapter;

    public StoreDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        this.insertionAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 1);
        this.trimAdapter = new DeleteStatements(telvoniaDatabase_Impl, 3);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 4);
        this.clearAdapter = new DeleteStatements(telvoniaDatabase_Impl, 5);
    }

    @Override
    public Object insert(SearchHistoryEntity entity, Continuation<? super Unit> continuation) {
        // The DatabaseCallable gets 1 where CartDaoImpl passes 0, with this DAO and the entity.
        return CoroutinesRoom.execute(database, true, new DatabaseCallable(1, this, entity), continuation);
    }

    @Override
    public Object deleteExceedingLimit(int storeType, int limit, Continuation<? super Unit> continuation) {
        // The argument order matches CartDaoImpl's call except for the trailing 1. storeType and
        // limit are both ints, so a swap would compile silently.
        return CoroutinesRoom.execute(database, true, new DeleteCountCallable(storeType, this, limit, 1), continuation);
    }

    @Override
    public Flow<List<SearchHistoryEntity>> getSearchHistory(int storeType, int limit) {
        // There are two bind slots, for storeType then limit. For example, with limit 3 and ids 1
        // to 5 stored, the rows come back as 5, 4, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryEntity WHERE storeType = ? ORDER BY id DESC LIMIT ?", 2);
        query.bindLong(1, storeType);
        query.bindLong(2, limit);
        // createFlow observes the named table and calls the callable again after each change to
        // it, so the same bound query object is run on every emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"SearchHistoryEntity"}, () -> {
            // Only the cursor is closed per run. The query is not released inside the block,
            // because later emissions reuse it.
            try (Cursor cursor = DBUtil.query(database, query, false, null)) {
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int searchText = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
                int deepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                int type = CursorUtil.getColumnIndexOrThrow(cursor, "storeType");
                List<SearchHistoryEntity> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A NULL id becomes null. The other columns go through the plain cursor
                    // getters.
                    rows.add(new SearchHistoryEntity(cursor.isNull(id) ? null : cursor.getInt(id), cursor.getString(searchText), cursor.getString(deepLink), cursor.getInt(type)));
                }
                return rows;
            }
        });
    }

    @Override
    public Object deleteSearchHistory(int storeType, Continuation<? super Unit> continuation) {
        // The DeleteCallable takes (storeType, 1, this); its trailing DAO reference comes last,
        // unlike DeleteRowCallable.
        return CoroutinesRoom.execute(database, true, new DeleteCallable(storeType, 1, this), continuation);
    }

    @Override
    public Object deleteSearchHistoryItem(String searchText, int storeType, Continuation<? super Unit> continuation) {
        // Mode 1 sends DeleteRowCallable to its StoreDaoImpl branch; searchText binds first and
        // storeType second.
        return CoroutinesRoom.execute(database, true, new DeleteRowCallable(this, searchText, storeType, 1), continuation);
    }

    /** The insert and the trim run in one transaction. */
    @Override
    public Object insertAndDeleteInTransaction(SearchHistoryEntity entity, int limit, Continuation<? super Unit> continuation) {
        // Calling super here reaches the base insert-and-trim logic; calling the method on this
        // would recurse into this wrapper.
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super Unit>, Object>) c -> super.insertAndDeleteInTransaction(entity, limit, c), continuation);
    }
}
