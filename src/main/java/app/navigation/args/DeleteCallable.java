package app.navigation.args;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvevex.repository.persistence.TelvoniaDatabase;

import java.util.concurrent.Callable;
import kotlin.Unit;

/** Deletes every row of one store type. */
public final class DeleteCallable implements Callable {
    public final int kind;
    public final Object dao;
    public final int storeType;

    /**
     * The store type comes first and the kind second. Kind 0 uses the cart DAO and any other value the store
     * DAO.
     */
    public DeleteCallable(int storeType, int kind, Object dao) {
        this.kind = kind;
        this.dao = dao;
        this.storeType = storeType;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CartDaoImpl cartDaoImpl = (CartDaoImpl) this.dao;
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
                StoreDaoImpl storeDaoImpl = (StoreDaoImpl) this.dao;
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
