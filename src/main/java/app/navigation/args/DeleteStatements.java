/*
 * Supplies the SQL for a Room shared statement, picked by kind. It covers trimming, clearing by
 * store type and single-row deletes on the previously viewed product and search history tables,
 * plus removal of the token row whose id is 1.
 */
package app.navigation.args;

import androidx.room.SharedSQLiteStatement;
import com.velvevex.repository.persistence.TelvoniaDatabase;

public final class DeleteStatements extends SharedSQLiteStatement {
    /**
     * 0 and 3 trim to the newest rows and take three parameters. 1 and 4 clear one store type. 2
     * and 5 delete by productId or searchText plus storeType. Any other value deletes token id 1
     * with nothing to bind.
     */
    public final int kind;

    public DeleteStatements(TelvoniaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM PreviouslyViewedProductEntity WHERE id NOT IN (SELECT id FROM PreviouslyViewedProductEntity WHERE storeType = ? ORDER BY id DESC LIMIT ?) AND storeType = ?";
            case 1:
                return "DELETE FROM PreviouslyViewedProductEntity WHERE storeType = ?";
            case 2:
                return "DELETE FROM PreviouslyViewedProductEntity WHERE productId = ? and storeType = ?";
            case 3:
                return "DELETE FROM SearchHistoryEntity WHERE id NOT IN (SELECT id FROM SearchHistoryEntity WHERE storeType = ? ORDER BY id DESC LIMIT ?) AND storeType = ?";
            case 4:
                return "DELETE FROM SearchHistoryEntity WHERE storeType = ?";
            case 5:
                return "DELETE FROM SearchHistoryEntity WHERE searchText = ? and storeType = ?";
            default:
                return "DELETE FROM TokenEntity WHERE id = 1";
        }
    }
}
