package app.navigation.args;

import androidx.room.c_2;
import com.velvevex.repository.persistence.TelvoniaDatabase;

import java.util.concurrent.Callable;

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
                TelvoniaDatabase telvoniaDatabase = cartDaoImpl.__db;
                c_2 deleteAdapter = cartDaoImpl.deleteAdapter;
                g2.d_2 acquire = deleteAdapter.a();
                // Only position 1 is bound, matching the single store-type placeholder of
                // DeleteStatements kinds 1 and 4. d() runs in the outer finally even when the
                // statement or q() throws.
                acquire.t(1, this.storeType);
                try {
                    telvoniaDatabase.c();
                    try {
                        acquire.b();
                        telvoniaDatabase.q();
                    } finally {
                        telvoniaDatabase.n();
                    }
                } finally {
                    deleteAdapter.d(acquire);
                }
                // The count from b() is dropped here, unlike in DeleteCountCallable.
                return vk.k_2.a;
            }
            default: {
                StoreDaoImpl storeDaoImpl = (StoreDaoImpl) this.token;
                TelvoniaDatabase searchHistoryDatabase = storeDaoImpl.__db;
                c_2 deleteAdapter = storeDaoImpl.deleteAdapter;
                g2.d_2 acquire = deleteAdapter.a();
                acquire.t(1, this.storeType);
                try {
                    searchHistoryDatabase.c();
                    try {
                        acquire.b();
                        searchHistoryDatabase.q();
                    } finally {
                        searchHistoryDatabase.n();
                    }
                } finally {
                    deleteAdapter.d(acquire);
                }
                return vk.k_2.a;
            }
        }
    }
}
