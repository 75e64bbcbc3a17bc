/*
 * Adapts a one-argument Callback into a call to StoreInfoDaoBase.updateMarketInfoAndGetStoreInfo.
 * The DAO, ids and pickup flag are captured when the object is built, and only the continuation is
 * supplied at invoke time.
 */
package app.navigation.args;

import functions.Callback;
import app.coroutines.Continuation2;
import com.velvevex.repository.persistence.dao.StoreInfoDaoBase;

public final class CartQueryLambda implements Callback {
    public final StoreInfoDaoImpl dao;
    public final String storeId;
    public final String cartId;
    public final String marketId;
    public final boolean isPickup;

    public CartQueryLambda(StoreInfoDaoImpl dao, String storeId, String cartId, String marketId, boolean isPickup) {
        this.dao = dao;
        this.storeId = storeId;
        this.cartId = cartId;
        this.marketId = marketId;
        this.isPickup = isPickup;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation2; any other type throws ClassCastException here.
        Continuation2 continuation = (Continuation2) obj;
        return StoreInfoDaoBase.updateMarketInfoAndGetStoreInfo(dao, storeId, cartId, marketId, isPickup, continuation);
    }
}
