/*
 * Maps StoreInfoEntity rows from a prepared Room query, in one of two shapes chosen by mode. Mode
 * 0 reads at most one row and releases the query when it finishes. Any other mode builds a list
 * and leaves the query bound so the callable can be run again. finalize then releases the query
 * for mode 1 once the callable is collected.
 */
package app.navigation.args;

import android.database.Cursor;

import com.velvevex.repository.model.entities.StoreInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class StoreInfoQueryCallable implements Callable {
    /**
     * 0 selects the single-row read. Every other value selects the list read, but only 1 gets the
     * query released in finalize.
     */
    public final int mode;
    /**
     * Shared between call and finalize; who releases it depends on mode.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used, to run the query.
     */
    public final StoreInfoDaoImpl dao;

    public StoreInfoQueryCallable(StoreInfoDaoImpl daoImpl, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.query = query;
        this.dao = daoImpl;
    }

    // The list query is observed repeatedly, so its query object is only released once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Mode 0 already releases its query at the end of call, so only mode 1 releases it here.
        switch (this.mode) {
            case 1:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * Both branches resolve every column index up front. A missing column throws
     * IllegalArgumentException before any row is read.
     */
    public final Object call() {
        Cursor queryResult;
        Cursor queryResult3;
        switch (this.mode) {
            case 0:
                // The null argument means the query runs without a cancellation signal.
                queryResult = this.dao.database.query(this.query, null);
                try {
                    int colIdx_id = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    int colIdx_selectedStoreType = CursorUtil.getColumnIndexOrThrow(queryResult, "selectedStoreType");
                    int colIdx_storeId = CursorUtil.getColumnIndexOrThrow(queryResult, "storeId");
                    int colIdx_storeCartId = CursorUtil.getColumnIndexOrThrow(queryResult, "storeCartId");
                    int colIdx_deliveryMarketId = CursorUtil.getColumnIndexOrThrow(queryResult, "deliveryMarketId");
                    int colIdx_marketCartId = CursorUtil.getColumnIndexOrThrow(queryResult, "marketCartId");
                    int colIdx_deliveryMarketName = CursorUtil.getColumnIndexOrThrow(queryResult, "deliveryMarketName");
                    int colIdx_isMarketPickup = CursorUtil.getColumnIndexOrThrow(queryResult, "isMarketPickup");
                    int colIdx_selectedMarketMode = CursorUtil.getColumnIndexOrThrow(queryResult, "selectedMarketMode");
                    int colIdx_pickupMarketId = CursorUtil.getColumnIndexOrThrow(queryResult, "pickupMarketId");
                    int colIdx_pickupMarketName = CursorUtil.getColumnIndexOrThrow(queryResult, "pickupMarketName");
                    int colIdx_pickupPosCode = CursorUtil.getColumnIndexOrThrow(queryResult, "pickupPosCode");
                    int colIdx_pickupMarketMode = CursorUtil.getColumnIndexOrThrow(queryResult, "pickupMarketMode");
                    int colIdx_pickupStoreMode = CursorUtil.getColumnIndexOrThrow(queryResult, "pickupStoreMode");
                    int colIdx_isPlusMarket = CursorUtil.getColumnIndexOrThrow(queryResult, "isPlusMarket");
                    StoreInfoEntity entity_storeInfo = null;
                    // Only the first row is mapped, and later rows are ignored. An empty result
                    // leaves the value null, which the caller receives.
                    if (queryResult.moveToFirst()) {
                        // id and selectedStoreType are read without null checks. Every other
                        // column maps NULL to null. Boolean columns are stored as integers, so 0
                        // becomes false and any other value, such as 2, becomes true.
                        // selectedMarketMode stays a boxed Integer so it can hold null.
                        entity_storeInfo = new StoreInfoEntity(queryResult.getLong(colIdx_id), queryResult.getInt(colIdx_selectedStoreType), queryResult.isNull(colIdx_storeId) ? null : queryResult.getString(colIdx_storeId), queryResult.isNull(colIdx_storeCartId) ? null : queryResult.getString(colIdx_storeCartId), queryResult.isNull(colIdx_deliveryMarketId) ? null : queryResult.getString(colIdx_deliveryMarketId), queryResult.isNull(colIdx_marketCartId) ? null : queryResult.getString(colIdx_marketCartId), queryResult.isNull(colIdx_deliveryMarketName) ? null : queryResult.getString(colIdx_deliveryMarketName), queryResult.isNull(colIdx_isMarketPickup) ? null : Boolean.valueOf(queryResult.getInt(colIdx_isMarketPickup) != 0), queryResult.isNull(colIdx_selectedMarketMode) ? null : Integer.valueOf(queryResult.getInt(colIdx_selectedMarketMode)), queryResult.isNull(colIdx_pickupMarketId) ? null : queryResult.getString(colIdx_pickupMarketId), queryResult.isNull(colIdx_pickupMarketName) ? null : queryResult.getString(colIdx_pickupMarketName), queryResult.isNull(colIdx_pickupPosCode) ? null : queryResult.getString(colIdx_pickupPosCode), queryResult.isNull(colIdx_pickupMarketMode) ? null : Boolean.valueOf(queryResult.getInt(colIdx_pickupMarketMode) != 0), queryResult.isNull(colIdx_pickupStoreMode) ? null : Boolean.valueOf(queryResult.getInt(colIdx_pickupStoreMode) != 0), queryResult.isNull(colIdx_isPlusMarket) ? null : Boolean.valueOf(queryResult.getInt(colIdx_isPlusMarket) != 0));
                    }
                    return entity_storeInfo;
                } finally {
                    // The cursor is closed first and the query released second, on success or on
                    // error. After this the query must not be run again.
                    queryResult.close();
                    this.query.release();
                }
            default:
                // The list branch also runs without a cancellation signal, and each call opens a
                // fresh cursor over the same query.
                queryResult3 = this.dao.database.query(this.query, null);
                try {
                    int colIdx_id2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "id");
                    int colIdx_selectedStoreType2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "selectedStoreType");
                    int colIdx_storeId2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "storeId");
                    int colIdx_storeCartId2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "storeCartId");
                    int colIdx_deliveryMarketId2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "deliveryMarketId");
                    int colIdx_marketCartId2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "marketCartId");
                    int colIdx_deliveryMarketName2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "deliveryMarketName");
                    int colIdx_isMarketPickup2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "isMarketPickup");
                    int colIdx_selectedMarketMode2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "selectedMarketMode");
                    int colIdx_pickupMarketId2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "pickupMarketId");
                    int colIdx_pickupMarketName2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "pickupMarketName");
                    int colIdx_pickupPosCode2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "pickupPosCode");
                    int colIdx_pickupMarketMode2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "pickupMarketMode");
                    int colIdx_pickupStoreMode2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "pickupStoreMode");
                    int colIdx_isPlusMarket2 = CursorUtil.getColumnIndexOrThrow(queryResult3, "isPlusMarket");
                    // The list is presized from the row count, so no rows gives an empty list, not
                    // null.
                    List<StoreInfoEntity> allStores_list = new ArrayList<>(queryResult3.getCount());
                    while (queryResult3.moveToNext()) {
                        // The mapping is the same as in the single-row branch, column for column,
                        // so a change to one constructor call must be mirrored in the other.
                        allStores_list.add(new StoreInfoEntity(queryResult3.getLong(colIdx_id2), queryResult3.getInt(colIdx_selectedStoreType2), queryResult3.isNull(colIdx_storeId2) ? null : queryResult3.getString(colIdx_storeId2), queryResult3.isNull(colIdx_storeCartId2) ? null : queryResult3.getString(colIdx_storeCartId2), queryResult3.isNull(colIdx_deliveryMarketId2) ? null : queryResult3.getString(colIdx_deliveryMarketId2), queryResult3.isNull(colIdx_marketCartId2) ? null : queryResult3.getString(colIdx_marketCartId2), queryResult3.isNull(colIdx_deliveryMarketName2) ? null : queryResult3.getString(colIdx_deliveryMarketName2), queryResult3.isNull(colIdx_isMarketPickup2) ? null : Boolean.valueOf(queryResult3.getInt(colIdx_isMarketPickup2) != 0), queryResult3.isNull(colIdx_selectedMarketMode2) ? null : Integer.valueOf(queryResult3.getInt(colIdx_selectedMarketMode2)), queryResult3.isNull(colIdx_pickupMarketId2) ? null : queryResult3.getString(colIdx_pickupMarketId2), queryResult3.isNull(colIdx_pickupMarketName2) ? null : queryResult3.getString(colIdx_pickupMarketName2), queryResult3.isNull(colIdx_pickupPosCode2) ? null : queryResult3.getString(colIdx_pickupPosCode2), queryResult3.isNull(colIdx_pickupMarketMode2) ? null : Boolean.valueOf(queryResult3.getInt(colIdx_pickupMarketMode2) != 0), queryResult3.isNull(colIdx_pickupStoreMode2) ? null : Boolean.valueOf(queryResult3.getInt(colIdx_pickupStoreMode2) != 0), queryResult3.isNull(colIdx_isPlusMarket2) ? null : Boolean.valueOf(queryResult3.getInt(colIdx_isPlusMarket2) != 0)));
                    }
                    return allStores_list;
                } finally {
                    // Only the cursor is closed here. The query object stays usable for the next
                    // call, and finalize releases it for mode 1.
                    queryResult3.close();
                }
        }
    }
}
