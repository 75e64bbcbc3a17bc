/*
 * Runs one Room database operation chosen by an integer kind against the DAO held in owner. The
 * argument is either the entity to write or the prepared query to read. Insert kinds wrap the
 * DAO's EntityInsertAdapter in a transaction and return Unit, except the store-info kind, which
 * runs the adapter's acquire, bind and release steps itself so it can return the new row id. Read
 * kinds map cursor columns by name into SearchHistoryEntity objects or a single TokenEntity. Query
 * release differs by kind: the token read releases its query inside call(), while the
 * search-history read leaves it to finalize().
 */
package app.navigation.args;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevex.repository.model.entities.StoreInfoEntity;
import com.velvevex.repository.model.entities.login.TokenEntity;
import com.velvevex.repository.persistence.TelvoniaDatabase;
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity;
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DatabaseCallable implements Callable {
    /**
     * Chooses the operation in call() and the cleanup in finalize(). 0 inserts a previously viewed
     * product, 1 inserts a search history row, 2 lists search history, 3 inserts store info, 4
     * inserts a token, and any other value reads the token row.
     */
    public final int kind;
    /**
     * Supplies the database and insertionAdapter, and is cast to the cart, store, store-info or
     * token DAO type according to kind. A mismatched pair only fails, with ClassCastException,
     * when call() runs.
     */
    public final Object owner;
    /**
     * Holds the entity to insert for kinds 0, 1, 3 and 4, or the RoomSQLiteQuery to run for kind 2
     * and the default kind.
     */
    public final Object argument;

    public DatabaseCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Returns Unit.INSTANCE for kinds 0, 1 and 4, the inserted row id as a Long for kind 3, an
     * ArrayList of SearchHistoryEntity for kind 2, and a TokenEntity or null otherwise. Database
     * and cast exceptions propagate to the caller.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CartDaoImpl cartDao = (CartDaoImpl) this.owner;
                TelvoniaDatabase database = cartDao.database;
                // setTransactionSuccessful() is reached only when the insert returns normally, while
                // endTransaction() runs in finally
                // on both paths. An exception therefore skips the first but never the second.
                database.beginTransaction();
                try {
                    cartDao.insertionAdapter.insert((PreviouslyViewedProductEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StoreDaoImpl storeDao = (StoreDaoImpl) this.owner;
                TelvoniaDatabase database = storeDao.database;
                database.beginTransaction();
                try {
                    storeDao.insertionAdapter.insert((SearchHistoryEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Reads every row the query returns, in cursor order, into a list. Which rows and
            // which order depend on the SQL of the query passed in as argument.
            case 2: {
                // The query is released in finalize(), not here.
                Cursor cursor = ((StoreDaoImpl) this.owner).database.query((RoomSQLiteQuery) this.argument, null);
                ArrayList arrayList;
                try {
                    // Indices are looked up by column name once, before the loop. A result set
                    // missing any of the four columns throws before any row is read, and the
                    // cursor is still closed in finally.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int searchTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
                    int deepLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                    int storeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeType");
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, searchText and deepLink turn SQL NULL into Java null, while
                        // storeType is read with getInt and has no null check.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String searchText = cursor.isNull(searchTextIndex) ? null : cursor.getString(searchTextIndex);
                        String deepLink = cursor.isNull(deepLinkIndex) ? null : cursor.getString(deepLinkIndex);
                        int storeType = cursor.getInt(storeTypeIndex);
                                                SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(id, searchText, deepLink, storeType);
                        arrayList.add(searchHistoryEntity);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row read
                    // throws.
                    cursor.close();
                }
                return arrayList;
            }
            // Inserts or replaces a StoreInfoEntity and returns its SQLite row id.
            case 3: {
                StoreInfoDaoImpl storeInfoDao = (StoreInfoDaoImpl) this.owner;
                TelvoniaDatabase database = storeInfoDao.database;
                database.beginTransaction();
                // Declared outside the try so it can be returned after endTransaction(). Any
                // exception leaves call() before the return, so it is never read unassigned.
                Long insertedId;
                try {
                    // The statement is run here instead of through insert() because insert() drops
                    // the value executeInsert() returns, and this kind returns that value.
                    final EntityInsertAdapter insertionAdapter = storeInfoDao.insertionAdapter;
                    final StoreInfoEntity entity = (StoreInfoEntity) this.argument;
                    final SupportSQLiteStatement statement = insertionAdapter.acquire();
                    long rowId;
                    try {
                        insertionAdapter.bind(statement, entity);
                        rowId = statement.executeInsert();
                    } finally {
                        insertionAdapter.release(statement);
                    }
                    // The value is kept only after the statement has gone back through release(), and
                    // returned only after setTransactionSuccessful(). If anything throws, endTransaction() still runs and the
                    // exception propagates with no value returned.
                    insertedId = rowId;
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returned as a boxed Long holding the rowid from executeInsert().
                return insertedId;
            }
            case 4: {
                TokenDaoImpl tokenDao = (TokenDaoImpl) this.owner;
                TelvoniaDatabase database = tokenDao.database;
                database.beginTransaction();
                try {
                    tokenDao.insertionAdapter.insert((TokenEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Reads at most one TokenEntity. Every kind other than 0 to 4 ends up here, so for
            // those the owner must be a TokenDaoImpl.
            default: {
                TelvoniaDatabase database = ((TokenDaoImpl) this.owner).database;
                RoomSQLiteQuery roomSqlQuery = (RoomSQLiteQuery) this.argument;
                Cursor query = database.query(roomSqlQuery, null);
                TokenEntity tokenEntity;
                try {
                    // All twenty-one column indices are resolved before the cursor moves, so a
                    // missing column throws before any row is read, while close and release still
                    // run in finally.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int personalizationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "personalizationId");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(query, "token");
                    int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "refreshToken");
                    int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(query, "dateOfBirth");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(query, "gender");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                    int tcNoIndex = CursorUtil.getColumnIndexOrThrow(query, "tcNo");
                    int newsletterIndex = CursorUtil.getColumnIndexOrThrow(query, "isNewsletterSubscribed");
                    int orderUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "orderUrl");
                    int checkoutUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "checkoutUrl");
                    int contactUsUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "contactUsUrl");
                    int magazaSmsIndex = CursorUtil.getColumnIndexOrThrow(query, "magazaSMSNtf");
                    int magazaEmailIndex = CursorUtil.getColumnIndexOrThrow(query, "magazaEmailNtf");
                    int marketSmsIndex = CursorUtil.getColumnIndexOrThrow(query, "marketSMSNtf");
                    int marketEmailIndex = CursorUtil.getColumnIndexOrThrow(query, "marketEmailNtf");
                    int phoneValidatedIndex = CursorUtil.getColumnIndexOrThrow(query, "isPhoneValidated");
                    // Only the first row is read. An empty result gives null rather than an
                    // exception, and any further rows are ignored.
                    if (!query.moveToFirst()) {
                        tokenEntity = null;
                    } else {
                        // id is read with getLong and no null check, while every other column
                        // turns SQL NULL into Java null.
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
                        // Integer flags become nullable Booleans: a stored 0 gives false, any
                        // nonzero value such as 1 or 2 gives true, and NULL stays null. The same
                        // conversion is repeated for the five notification and validation flags
                        // below.
                        Integer newsletterValue = query.isNull(newsletterIndex) ? null : Integer.valueOf(query.getInt(newsletterIndex));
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
                        // Arguments are positional, so their order must match TokenEntity's
                        // constructor. Two String arguments swapped by mistake would still compile
                        // but land in the wrong fields.
                        tokenEntity = new TokenEntity(id, userId, personalizationId, token, refreshToken, dateOfBirth, phoneNumber, email, gender, firstName, lastName, tcNo, newsletterSubscribed, orderUrl, checkoutUrl, contactUsUrl, magazaSms, magazaEmail, marketSms, marketEmail, phoneValidated);
                    }
                } finally {
                    // Unlike kind 2, this kind releases its RoomSQLiteQuery here, right after
                    // closing the cursor, whether or not mapping succeeded.
                    query.close();
                    roomSqlQuery.release();
                }
                return tokenEntity;
            }
        }
    }

    /**
     * Only kind 2 releases its query here, so its release waits for garbage collection to run
     * finalize(). Every other kind goes straight to Object.finalize().
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
