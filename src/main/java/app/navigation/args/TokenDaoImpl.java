/*
 * Reads, saves and deletes the single token row through Room. The suspending calls go through
 * CoroutinesRoom, with a transaction for the insert and the delete but not for the read. saveToken
 * instead blocks the calling thread inside its own transaction.
 */
package app.navigation.args;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvevex.repository.model.entities.login.TokenEntity;
import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import com.velvevex.repository.persistence.dao.TokenDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Same layout as CartDaoImpl for the one-row token table. DatabaseCallable kind 4 inserts the token
 * and kind 5 reads it; DeleteStatements kind 6 deletes the row with id 1.
 */
public final class TokenDaoImpl extends TokenDao {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteStatements deleteAdapter;

    public TokenDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        // Kind 3 is the token insert; kind 6 is the token delete.
        this.insertionAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 3);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 6);
    }

    @Override
    public Object getToken(Continuation<? super TokenEntity> continuation) {
        // The query has no bind arguments, so it is acquired with a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TokenEntity WHERE id = 1", 0);
        // The cancellation signal lets the read stop when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new DatabaseCallable(5, this, query), continuation);
    }

    /** Blocking insert for callers off the main thread. */
    @Override
    public void saveToken(TokenEntity tokenEntity) {
        // This throws if called inside a suspending Room transaction, where this blocking
        // transaction must not be nested.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(tokenEntity);
            // The transaction commits only if the insert returned; if it throws, endTransaction in
            // finally rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object saveTokenEntity(TokenEntity tokenEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DatabaseCallable(4, this, tokenEntity), continuation);
    }

    @Override
    public Object deleteToken(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The statement is acquired before the transaction starts and released in the outer
            // finally, so it goes back to the adapter even when the delete throws.
            SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteAdapter.release(statement);
            }
            // Unit is the result that the Continuation of Unit expects.
            return Unit.INSTANCE;
        }, continuation);
    }
}
