package app.navigation.args;

import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDao;
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds one insert adapter and three statement adapters on the given database. DeleteRowCallable
 * mode 0 reads database and clearAdapter from here.
 */
public final class CartDaoImpl extends PreviouslyViewedProductDao {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteStatements trimAdapter;
    public final DeleteStatements deleteAdapter;
    public final DeleteStatements clearAdapter;

    public CartDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        this.insertionAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 0);
        // These adapters use indexes 0 to 2, and the insert uses 0. StoreDaoImpl uses 3 to 5 and
        // 1.
        this.trimAdapter = new DeleteStatements(telvoniaDatabase_Impl, 0);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 1);
        this.clearAdapter = new DeleteStatements(telvoniaDatabase_Impl, 2);
    }

    @Override
    public Object insert(PreviouslyViewedProductEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DatabaseCallable(0, this, entity), continuation);
    }

    @Override
    public Object deleteExceedingLimit(int storeType, int limit, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteCountCallable(storeType, this, limit, 0), continuation);
    }

    /** The insert and the trim run in one transaction. */
    @Override
    public Object insertAndDeleteInTransaction(PreviouslyViewedProductEntity entity, int limit, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super Unit>, Object>) c -> super.insertAndDeleteInTransaction(entity, limit, c), continuation);
    }
}
