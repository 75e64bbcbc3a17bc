package app.navigation.args;

import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import com.velvevex.repository.persistence.dao.SearchHistoryDao;
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Same layout as CartDaoImpl. DeleteRowCallable reads database and clearAdapter from here for
 * every mode other than 0.
 */
public final class StoreDaoImpl extends SearchHistoryDao {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteStatements trimAdapter;
    public final DeleteStatements deleteAdapter;
    public final DeleteStatements clearAdapter;

    public StoreDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        this.insertionAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 1);
        // These adapters use indexes 3 to 5, and the insert uses 1. CartDaoImpl uses 0 to 2 and 0.
        this.trimAdapter = new DeleteStatements(telvoniaDatabase_Impl, 3);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 4);
        this.clearAdapter = new DeleteStatements(telvoniaDatabase_Impl, 5);
    }

    @Override
    public Object insert(SearchHistoryEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DatabaseCallable(1, this, entity), continuation);
    }

    @Override
    public Object deleteExceedingLimit(int storeType, int limit, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteCountCallable(storeType, this, limit, 1), continuation);
    }

    /** The insert and the trim run in one transaction. */
    @Override
    public Object insertAndDeleteInTransaction(SearchHistoryEntity entity, int limit, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super Unit>, Object>) c -> super.insertAndDeleteInTransaction(entity, limit, c), continuation);
    }
}
