package app.navigation.args;

import androidx.room.c_2;
import com.velvevex.repository.persistence.TelvoniaDatabase;

import java.util.concurrent.Callable;

/** Deletes all but the newest {@code limit} rows of one store type and returns the deleted count. */
public final class DeleteCountCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final int storeType;
    public final int limit;

    /**
     * The parameter order is storeType, owner, limit, kind, which differs from the field order.
     * Swapping two of the ints still compiles.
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
                TelvoniaDatabase telvoniaDatabase = cartDaoImpl.__db;
                c_2 trimAdapter = cartDaoImpl.trimAdapter;
                g2.d_2 statement = trimAdapter.a();
                // Positions 1 and 3 both take the store type and 2 takes the limit, matching the
                // placeholder order of DeleteStatements kinds 0 and 3. With limit 0, every row of
                // that type is deleted. A negative limit deletes none, since SQLite reads it as no
                // limit.
                long storeTypeValue = this.storeType;
                statement.t(1, storeTypeValue);
                statement.t(2, this.limit);
                statement.t(3, storeTypeValue);
                Integer deletedCount;
                try {
                    telvoniaDatabase.c();
                    try {
                        deletedCount = statement.b();
                        telvoniaDatabase.q();
                    } finally {
                        telvoniaDatabase.n();
                    }
                } finally {
                    trimAdapter.d(statement);
                }
                return deletedCount;
            }
            default: {
                StoreDaoImpl storeDaoImpl = (StoreDaoImpl) this.owner;
                TelvoniaDatabase telvoniaDatabase2 = storeDaoImpl.__db;
                c_2 trimAdapter = storeDaoImpl.trimAdapter;
                g2.d_2 statement = trimAdapter.a();
                long storeTypeValue = this.storeType;
                statement.t(1, storeTypeValue);
                statement.t(2, this.limit);
                statement.t(3, storeTypeValue);
                Integer deletedCount;
                try {
                    telvoniaDatabase2.c();
                    try {
                        deletedCount = statement.b();
                        telvoniaDatabase2.q();
                    } finally {
                        telvoniaDatabase2.n();
                    }
                } finally {
                    trimAdapter.d(statement);
                }
                return deletedCount;
            }
        }
    }
}
