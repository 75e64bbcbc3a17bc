package app.navigation.args;

import android.database.Cursor;

import com.velvevex.repository.model.entities.StoreInfoEntity;
import com.velvevex.repository.model.entities.login.TokenEntity;
import com.velvevex.repository.persistence.TelvoniaDatabase;
import com.velvevex.repository.persistence.TelvoniaDatabase_Impl;
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity;
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one database task chosen by kind. Kinds 0 and 1 insert a viewed product or a search entry.
 * Kind 2 reads the search history list, and kind 3 inserts store info and returns a Long. Kind 4
 * inserts the token, and any other kind reads it. owner and argument are cast to the types that
 * kind expects.
 */
public final class DatabaseCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DatabaseCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CartDaoImpl cartDao = (CartDaoImpl) this.owner;
                TelvoniaDatabase database = cartDao.__db;
                // q() is reached only when the insert returns normally, while n() runs in finally
                // on both paths. An exception therefore skips q() but never n().
                database.c();
                try {
                    cartDao.insertionAdapter.insert((PreviouslyViewedProductEntity) this.argument);
                    database.q();
                } finally {
                    database.n();
                }
                return vk.k_2.a;
            }
            case 1: {
                StoreDaoImpl storeDao = (StoreDaoImpl) this.owner;
                TelvoniaDatabase database = storeDao.__db;
                database.c();
                try {
                    storeDao.insertionAdapter.insert((SearchHistoryEntity) this.argument);
                    database.q();
                } finally {
                    database.n();
                }
                return vk.k_2.a;
            }
            case 2: {
                // The query is released in finalize(), not here.
                Cursor cursor = ((StoreDaoImpl) this.owner).__db.p((Z1.l_2) this.argument, null);
                ArrayList arrayList;
                try {
                    // Column positions are looked up once by name before the loop, so rows are
                    // read correctly whatever the SELECT's column order.
                    int idIndex = o9.b_2.m("id", cursor);
                    int searchTextIndex = o9.b_2.m("searchText", cursor);
                    int deepLinkIndex = o9.b_2.m("deepLink", cursor);
                    int storeTypeIndex = o9.b_2.m("storeType", cursor);
                    // Sized from the row count. An empty result gives an empty list, never null.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String searchText = cursor.isNull(searchTextIndex) ? null : cursor.getString(searchTextIndex);
                        String deepLink = cursor.isNull(deepLinkIndex) ? null : cursor.getString(deepLinkIndex);
                        int storeType = cursor.getInt(storeTypeIndex);
                        // The constructor takes storeType first, not in column order.
                        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(storeType, id, searchText, deepLink);
                        arrayList.add(searchHistoryEntity);
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
            case 3: {
                StoreInfoDaoImpl storeInfoDao = (StoreInfoDaoImpl) this.owner;
                TelvoniaDatabase database = storeInfoDao.__db;
                database.c();
                Long insertedId;
                try {
                    // The statement is run here instead of through insert() because insert() drops
                    // the value statement.a() returns, and this kind returns that value.
                    final EntityInsertAdapter insertionAdapter = storeInfoDao.insertionAdapter;
                    final StoreInfoEntity entity = (StoreInfoEntity) this.argument;
                    final g2.d_2 statement = insertionAdapter.a();
                    long rowId;
                    try {
                        insertionAdapter.bind(statement, entity);
                        rowId = statement.a();
                    } finally {
                        insertionAdapter.d(statement);
                    }
                    // The value is kept only after the statement has gone back through d(), and
                    // returned only after q(). If anything throws, n() still runs and the
                    // exception propagates with no value returned.
                    insertedId = rowId;
                    database.q();
                } finally {
                    database.n();
                }
                return insertedId;
            }
            case 4: {
                TokenDaoImpl tokenDao = (TokenDaoImpl) this.owner;
                // The database field is cast to TelvoniaDatabase_Impl, so any other subclass
                // there throws ClassCastException.
                TelvoniaDatabase database = (TelvoniaDatabase_Impl) tokenDao.database;
                database.c();
                try {
                    ((EntityInsertAdapter) tokenDao.insertionAdapter).insert((TokenEntity) this.argument);
                    database.q();
                } finally {
                    database.n();
                }
                return vk.k_2.a;
            }
            default: {
                TelvoniaDatabase database = (TelvoniaDatabase_Impl) ((TokenDaoImpl) this.owner).database;
                Z1.l_2 roomSqlQuery = (Z1.l_2) this.argument;
                Cursor query = database.p(roomSqlQuery, null);
                TokenEntity tokenEntity;
                try {
                    int idIndex = o9.b_2.m("id", query);
                    int userIdIndex = o9.b_2.m("userId", query);
                    int personalizationIdIndex = o9.b_2.m("personalizationId", query);
                    int tokenIndex = o9.b_2.m("token", query);
                    int refreshTokenIndex = o9.b_2.m("refreshToken", query);
                    int dateOfBirthIndex = o9.b_2.m("dateOfBirth", query);
                    int phoneNumberIndex = o9.b_2.m("phoneNumber", query);
                    int emailIndex = o9.b_2.m("email", query);
                    int genderIndex = o9.b_2.m("gender", query);
                    int firstNameIndex = o9.b_2.m("firstName", query);
                    int lastNameIndex = o9.b_2.m("lastName", query);
                    int tcNoIndex = o9.b_2.m("tcNo", query);
                    int newsletterIndex = o9.b_2.m("isNewsletterSubscribed", query);
                    int orderUrlIndex = o9.b_2.m("orderUrl", query);
                    int checkoutUrlIndex = o9.b_2.m("checkoutUrl", query);
                    int contactUsUrlIndex = o9.b_2.m("contactUsUrl", query);
                    int magazaSmsIndex = o9.b_2.m("magazaSMSNtf", query);
                    int magazaEmailIndex = o9.b_2.m("magazaEmailNtf", query);
                    int marketSmsIndex = o9.b_2.m("marketSMSNtf", query);
                    int marketEmailIndex = o9.b_2.m("marketEmailNtf", query);
                    int phoneValidatedIndex = o9.b_2.m("isPhoneValidated", query);
                    // Only the first row is read. An empty table yields null rather than an entity
                    // with empty fields.
                    if (!query.moveToFirst()) {
                        tokenEntity = null;
                    } else {
                        long id = query.getLong(idIndex);
                        String userId = query.isNull(userIdIndex) ? null : query.getString(userIdIndex);
                        String personalizationId = query.isNull(personalizationIdIndex) ? null : query.getString(personalizationIdIndex);
                        String token = query.isNull(tokenIndex) ? null : query.getString(tokenIndex);
                        String refreshToken = query.isNull(refreshTokenIndex) ? null : query.getString(refreshTokenIndex);
                        String dateOfBirth = query.isNull(dateOfBirthIndex) ? null : query.getString(dateOfBirthIndex);
                        String phoneNumber = query.isNull(phoneNumberIndex) ? null : query.getString(phoneNumberIndex);
                        String email = query.isNull(emailIndex) ? null : query.getString(emailIndex);
                        String gender = query.isNull(genderIndex) ? null : query.getString(genderIndex);
                        String firstName = query.isNull(firstNameIndex) ? null : query.getString(firstNameIndex);
                        String lastName = query.isNull(lastNameIndex) ? null : query.getString(lastNameIndex);
                        String tcNo = query.isNull(tcNoIndex) ? null : query.getString(tcNoIndex);
                        Integer newsletterValue = query.isNull(newsletterIndex) ? null : Integer.valueOf(query.getInt(newsletterIndex));
                        // Integers become Booleans by comparison with zero: 2 reads as true, 0 as
                        // false, and NULL stays null.
                        Boolean newsletterSubscribed = newsletterValue == null ? null : Boolean.valueOf(newsletterValue.intValue() != 0);
                        String orderUrl = query.isNull(orderUrlIndex) ? null : query.getString(orderUrlIndex);
                        String checkoutUrl = query.isNull(checkoutUrlIndex) ? null : query.getString(checkoutUrlIndex);
                        String contactUsUrl = query.isNull(contactUsUrlIndex) ? null : query.getString(contactUsUrlIndex);
                        Integer magazaSmsValue = query.isNull(magazaSmsIndex) ? null : Integer.valueOf(query.getInt(magazaSmsIndex));
                        Boolean magazaSms = magazaSmsValue == null ? null : Boolean.valueOf(magazaSmsValue.intValue() != 0);
                        Integer magazaEmailValue = query.isNull(magazaEmailIndex) ? null : Integer.valueOf(query.getInt(magazaEmailIndex));
                        Boolean magazaEmail = magazaEmailValue == null ? null : Boolean.valueOf(magazaEmailValue.intValue() != 0);
                        Integer marketSmsValue = query.isNull(marketSmsIndex) ? null : Integer.valueOf(query.getInt(marketSmsIndex));
                        Boolean marketSms = marketSmsValue == null ? null : Boolean.valueOf(marketSmsValue.intValue() != 0);
                        Integer marketEmailValue = query.isNull(marketEmailIndex) ? null : Integer.valueOf(query.getInt(marketEmailIndex));
                        Boolean marketEmail = marketEmailValue == null ? null : Boolean.valueOf(marketEmailValue.intValue() != 0);
                        Integer phoneValidatedValue = query.isNull(phoneValidatedIndex) ? null : Integer.valueOf(query.getInt(phoneValidatedIndex));
                        Boolean phoneValidated = phoneValidatedValue == null ? null : Boolean.valueOf(phoneValidatedValue.intValue() != 0);
                        tokenEntity = new TokenEntity(id, userId, personalizationId, token, refreshToken, dateOfBirth, phoneNumber, email, gender, firstName, lastName, tcNo, newsletterSubscribed, orderUrl, checkoutUrl, contactUsUrl, magazaSms, magazaEmail, marketSms, marketEmail, phoneValidated);
                    }
                } finally {
                    query.close();
                    // This kind releases its query right after closing the cursor, so finalize()
                    // skips it. Only kind 2 defers the release.
                    roomSqlQuery.release();
                }
                return tokenEntity;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                ((Z1.l_2) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
