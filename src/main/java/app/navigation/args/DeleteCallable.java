package app.navigation.args;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvevex.repository.persistence.TelvoniaDatabase;

import java.util.concurrent.Callable;
import kotlin.Unit;

/** Deletes every row of one store type. */
public final class DeleteCallable implements Callable {
    public final int kind;
    public final Object token;
    public final int storeType;

    /**
     * i is the store type and i2 the kind. Kind 0 uses the cart DAO and any other value the store
     * DAO.
     */
    public DeleteCallable(int i, int i2, Object obj) {
        this.kind = i2;
        this.token = obj;
        this.storeType = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CartDaoImpl cartDaoImpl = (CartDaoImpl) this.token;
                TelvoniaDatabase telvoniaDatabase = cartDaoImpl.database;
                SharedSQLiteStatement deleteAdapter = cartDaoImpl.deleteAdapter;
                SupportSQLiteStatement acquire = deleteAdapter.acquire();
                // Only position 1 is bound, matching the single store-type placeholder of
                // DeleteStatements kinds 1 and 4. release() runs in the outer finally even when
                // the statement or setTransactionSuccessful() throws.
                acquire.bindLong(1, this.storeType);
                try {
                    telvoniaDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        telvoniaDatabase.setTransactionSuccessful();
                    } finally {
                        telvoniaDatabase.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(acquire);
                }
                // The count from executeUpdateDelete() is dropped here, unlike in DeleteCountCallable.
                return Unit.INSTANCE;
            }
            default: {
                StoreDaoImpl storeDaoImpl = (StoreDaoImpl) this.token;
                TelvoniaDatabase searchHistoryDatabase = storeDaoImpl.database;
                SharedSQLiteStatement deleteAdapter = storeDaoImpl.deleteAdapter;
                SupportSQLiteStatement acquire = deleteAdapter.acquire();
                acquire.bindLong(1, this.storeType);
                try {
                    searchHistoryDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        searchHistoryDatabase.setTransactionSuccessful();
                    } finally {
                        searchHistoryDatabase.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(acquire);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
