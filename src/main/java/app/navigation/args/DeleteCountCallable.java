/*
 * Both kinds bind the same three parameters to a SharedSQLiteStatement taken from the DAO's
 * trimAdapter, run it inside a transaction and return the count from executeUpdateDelete(). Kind 0
 * works on the cart DAO and any other kind on the store DAO. Which table is trimmed depends on the
 * query that adapter was built with, such as DeleteStatements kinds 0 and 3. The statement is
 * acquired before the transaction begins and released after it ends.
 */
package app.navigation.args;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvevex.repository.persistence.TelvoniaDatabase;

import java.util.concurrent.Callable;

/** Deletes all but the newest {@code limit} rows of one store type and returns the deleted count. */
public final class DeleteCountCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final int storeType;
    public final int limit;

    /**
     * Parameter order differs from field order: storeType, owner, limit, then kind.
     */
    public DeleteCountCallable(int storeType, Object owner, int limit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.storeType = storeType;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CartDaoImpl cartDaoImpl = (CartDaoImpl) this.owner;
                TelvoniaDatabase telvoniaDatabase = cartDaoImpl.database;
                SharedSQLiteStatement trimAdapter = cartDaoImpl.trimAdapter;
                SupportSQLiteStatement statement = trimAdapter.acquire();
                // storeType fills placeholders 1 and 3 and limit fills placeholder 2, matching the
                // subquery's storeType and LIMIT and the outer storeType filter. Example:
                // storeType 2 and limit 10 with 15 rows of type 2 deletes the 5 with the lowest
                // ids and returns 5. A limit of 0 deletes every row of that type, while a negative
                // limit means no limit in SQLite, so nothing is deleted.
                long storeTypeValue = this.storeType;
                statement.bindLong(1, storeTypeValue);
                statement.bindLong(2, this.limit);
                statement.bindLong(3, storeTypeValue);
                Integer deletedCount;
                try {
                    telvoniaDatabase.beginTransaction();
                    try {
                        // The int count is boxed to Integer. On an exception, endTransaction() and
                        // release() still run and nothing is returned.
                        deletedCount = statement.executeUpdateDelete();
                        telvoniaDatabase.setTransactionSuccessful();
                    } finally {
                        telvoniaDatabase.endTransaction();
                    }
                } finally {
                    trimAdapter.release(statement);
                }
                return deletedCount;
            }
            default: {
                StoreDaoImpl storeDaoImpl = (StoreDaoImpl) this.owner;
                TelvoniaDatabase telvoniaDatabase2 = storeDaoImpl.database;
                SharedSQLiteStatement trimAdapter = storeDaoImpl.trimAdapter;
                SupportSQLiteStatement statement = trimAdapter.acquire();
                long storeTypeValue = this.storeType;
                statement.bindLong(1, storeTypeValue);
                statement.bindLong(2, this.limit);
                statement.bindLong(3, storeTypeValue);
                Integer deletedCount;
                try {
                    telvoniaDatabase2.beginTransaction();
                    try {
                        deletedCount = statement.executeUpdateDelete();
                        telvoniaDatabase2.setTransactionSuccessful();
                    } finally {
                        telvoniaDatabase2.endTransaction();
                    }
                } finally {
                    trimAdapter.release(statement);
                }
                return deletedCount;
            }
        }
    }
}
