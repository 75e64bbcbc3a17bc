package app.navigation.args;

import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import com.velvevex.repository.persistence.dao.SearchHistoryDaoKt;

/**
 * Same layout as CartDaoImpl. DeleteRowCallable reads database and clearAdapter from here for
 * every mode other than 0.
 */
public final class StoreDaoImpl extends SearchHistoryDaoKt {
    public static final int VERSION = 0;
    public final TelvoniaDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final DeleteStatements updateAdapter;
    public final DeleteStatements deleteAdapter;
    public final DeleteStatements clearAdapter;

    public StoreDaoImpl(TelvoniaDatabase_Impl telvoniaDatabase_Impl) {
        this.database = telvoniaDatabase_Impl;
        this.insertAdapter = new EntityInsertAdapter(telvoniaDatabase_Impl, 1);
        // These adapters use indexes 3 to 5, and the insert uses 1. CartDaoImpl uses 0 to 2 and 0.
        this.updateAdapter = new DeleteStatements(telvoniaDatabase_Impl, 3);
        this.deleteAdapter = new DeleteStatements(telvoniaDatabase_Impl, 4);
        this.clearAdapter = new DeleteStatements(telvoniaDatabase_Impl, 5);
    }
}
