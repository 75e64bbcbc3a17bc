/*
 * Deletes the rows that match a string key and an int value through a shared statement, inside an
 * explicit transaction, for either of two DAOs. The mode picks the DAO: 0 means CartDaoImpl and
 * any other value means StoreDaoImpl.
 */
package app.navigation.args;

import com.velvevex.repository.persistence.TelvoniaDatabase;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteRowCallable implements Callable {
    public final int mode;
    /**
     * Typed as Object because it holds either DAO; the cast in call must match mode, or a
     * ClassCastException is thrown.
     */
    public final Object dao;
    public final String key;
    public final int value;

    public DeleteRowCallable(Object dao, String key, int value, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.key = key;
        this.value = value;
    }

    public final Object call() {
        int i = this.mode;
        Object dao = this.dao;
        // Both branches return from inside their try blocks, so case 0 never falls through into
        // default.
        switch (i) {
            case 0:
                CartDaoImpl cartDaoImpl = (CartDaoImpl) dao;
                TelvoniaDatabase telvoniaDatabase = cartDaoImpl.database;
                androidx.room.SharedSQLiteStatement clearStatement = cartDaoImpl.clearAdapter;
                SupportSQLiteStatement listener_stmtA = clearStatement.acquire();
                // The bind order, key at 1 and value at 2, must match the placeholders in the
                // adapter's statement.
                listener_stmtA.bindString(1, this.key);
                listener_stmtA.bindLong(2, this.value);
                try {
                    telvoniaDatabase.beginTransaction();
                    try {
                        // If the update throws, setTransactionSuccessful is skipped, so
                        // endTransaction rolls the delete back.
                        listener_stmtA.executeUpdateDelete();
                        telvoniaDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        telvoniaDatabase.endTransaction();
                    }
                } finally {
                    // The statement is released in the outer finally, so it returns to the shared
                    // adapter even when the transaction fails.
                    clearStatement.release(listener_stmtA);
                }
            default:
                // Any mode other than 0 lands here, so StoreDaoImpl passes 1 but would also reach
                // this branch with 2.
                StoreDaoImpl storeDaoImpl = (StoreDaoImpl) dao;
                TelvoniaDatabase telvoniaDatabase2 = storeDaoImpl.database;
                androidx.room.SharedSQLiteStatement clearStatement2 = storeDaoImpl.clearAdapter;
                SupportSQLiteStatement listener_stmtA2 = clearStatement2.acquire();
                listener_stmtA2.bindString(1, this.key);
                listener_stmtA2.bindLong(2, this.value);
                try {
                    telvoniaDatabase2.beginTransaction();
                    try {
                        listener_stmtA2.executeUpdateDelete();
                        telvoniaDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        telvoniaDatabase2.endTransaction();
                    }
                } finally {
                    clearStatement2.release(listener_stmtA2);
                }
        }
    }
}
