package app.navigation.args;

import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDaoKt;

/**
 * Holds one insert adapter and three statement adapters on the given database. DeleteRowCallable
 * mode 0 reads database and clearAdapter from here.
 */
public final class CartDaoImpl extends PreviouslyViewedProductDaoKt {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final DeleteStatements updateAdapter;
    public final DeleteStatements deleteAdapter;
    public final DeleteStatements clearAdapter;

    public CartDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        this.insertAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 0);
        // These adapters use indexes 0 to 2, and the insert uses 0. StoreDaoImpl uses 3 to 5 and
        // 1.
        this.updateAdapter = new DeleteStatements(telvoniaDatabase_Impl, 0);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 1);
        this.clearAdapter = new DeleteStatements(telvoniaDatabase_Impl, 2);
    }
}
