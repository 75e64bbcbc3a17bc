/*
 * Provides Room insert-or-replace statements for four tables and binds an entity's fields to them
 * by position. insert() acquires the shared statement, binds the entity through bind() and runs
 * executeInsert(), handing the statement back through release() in finally. The kind chosen at
 * construction fixes both the SQL and the cast applied to each entity, so an entity of the wrong
 * class fails with ClassCastException in bind().
 */
package app.navigation.args;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvevex.repository.model.entities.StoreInfoEntity;
import com.velvevex.repository.model.entities.login.TokenEntity;
import com.velvevex.repository.persistence.TelvoniaDatabase;
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity;
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity;

/** Insert-or-replace statement for one of four entity tables, selected by {@code kind}. */
public final class EntityInsertAdapter extends SharedSQLiteStatement {
    /**
     * Selects the table: 0 previously viewed products, 1 search history, 2 store info, and any
     * other value the token table. createQuery() and bind() must use this same mapping, so a new kind needs
     * a branch in both.
     */
    public final int kind;

    /**
     * The database goes to SharedSQLiteStatement, which uses it when acquire() prepares the
     * statement from createQuery().
     */
    public EntityInsertAdapter(TelvoniaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Each column list fixes the 1-based positions that bind() fills, so a column added to a query
     * must be bound at the same position in the matching bind() branch.
     */
    @Override
    protected final String createQuery() {
        switch (this.kind) {
            // INSERT OR REPLACE overwrites a conflicting row instead of failing on the constraint.
            case 0:
                return "INSERT OR REPLACE INTO `PreviouslyViewedProductEntity` (`id`,`productId`,`storeType`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `SearchHistoryEntity` (`id`,`searchText`,`deepLink`,`storeType`) VALUES (?,?,?,?)";
            case 2:
                // Fifteen placeholders, filled at positions 1 to 15 by the kind 2 branch of
                // bind().
                return "INSERT OR REPLACE INTO `StoreInfoEntity` (`id`,`selectedStoreType`,`storeId`,`storeCartId`,`deliveryMarketId`,`marketCartId`,`deliveryMarketName`,`isMarketPickup`,`selectedMarketMode`,`pickupMarketId`,`pickupMarketName`,`pickupPosCode`,`pickupMarketMode`,`pickupStoreMode`,`isPlusMarket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Twenty-one placeholders, filled by the default branch of bind() and read back by
                // column name in DatabaseCallable's default kind.
                return "INSERT OR REPLACE INTO `TokenEntity` (`id`,`userId`,`personalizationId`,`token`,`refreshToken`,`dateOfBirth`,`phoneNumber`,`email`,`gender`,`firstName`,`lastName`,`tcNo`,`isNewsletterSubscribed`,`orderUrl`,`checkoutUrl`,`contactUsUrl`,`magazaSMSNtf`,`magazaEmailNtf`,`marketSMSNtf`,`marketEmailNtf`,`isPhoneValidated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /** Binds the entity's columns to the statement; booleans are stored as 1/0. */
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0: {
                PreviouslyViewedProductEntity entity = (PreviouslyViewedProductEntity) value;
                // A null id binds NULL. A non-null id is widened to long.
                Integer id = entity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                // productId is passed straight to bindString with no null check, so the entity
                // must carry a non-null productId.
                statement.bindString(2, entity.getProductId());
                statement.bindLong(3, entity.getStoreType());
                return;
            }
            case 1: {
                SearchHistoryEntity entity = (SearchHistoryEntity) value;
                Integer id = entity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                // searchText and deepLink store null as SQL NULL, which DatabaseCallable kind 2
                // turns back into null when reading.
                String searchText = entity.getSearchText();
                if (searchText == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, searchText);
                }
                String deepLink = entity.getDeepLink();
                if (deepLink == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, deepLink);
                }
                // storeType is bound without a null check and is the column every DeleteStatements
                // query for this table filters on.
                statement.bindLong(4, entity.getStoreType());
                return;
            }
            // Parameter numbers follow the fifteen-column list of createQuery() kind 2 one to one.
            case 2: {
                StoreInfoEntity storeInfo = (StoreInfoEntity) value;
                // id and selectedStoreType are bound without a null check. The other thirteen
                // columns bind NULL whenever their getter returns null.
                statement.bindLong(1, storeInfo.getId());
                statement.bindLong(2, storeInfo.getSelectedStoreType());
                if (storeInfo.getStoreId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, storeInfo.getStoreId());
                }
                if (storeInfo.getStoreCartId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, storeInfo.getStoreCartId());
                }
                if (storeInfo.getDeliveryMarketId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, storeInfo.getDeliveryMarketId());
                }
                if (storeInfo.getMarketCartId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, storeInfo.getMarketCartId());
                }
                if (storeInfo.getDeliveryMarketName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, storeInfo.getDeliveryMarketName());
                }
                if (storeInfo.isMarketPickup() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, storeInfo.isMarketPickup().booleanValue() ? 1 : 0);
                }
                if (storeInfo.getSelectedMarketMode() == null) {
                    statement.bindNull(9);
                } else {
                    // selectedMarketMode is an Integer bound as its number, so a mode of 3 stores
                    // 3, unlike the neighbouring Boolean flags that store 1 or 0.
                    statement.bindLong(9, storeInfo.getSelectedMarketMode().intValue());
                }
                if (storeInfo.getPickupMarketId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, storeInfo.getPickupMarketId());
                }
                if (storeInfo.getPickupMarketName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, storeInfo.getPickupMarketName());
                }
                if (storeInfo.getPickupPosCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, storeInfo.getPickupPosCode());
                }
                if (storeInfo.getPickupMarketMode() == null) {
                    statement.bindNull(13);
                } else {
                    // pickupMarketMode and pickupStoreMode are Booleans, so they store 1 or 0 even
                    // though selectedMarketMode stores a plain number.
                    statement.bindLong(13, storeInfo.getPickupMarketMode().booleanValue() ? 1 : 0);
                }
                if (storeInfo.getPickupStoreMode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, storeInfo.getPickupStoreMode().booleanValue() ? 1 : 0);
                }
                if (storeInfo.isPlusMarket() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, storeInfo.isPlusMarket().booleanValue() ? 1 : 0);
                }
                return;
            }
            // Any kind other than 0, 1 and 2 lands here and casts to TokenEntity, matching the
            // default branch of createQuery().
            default: {
                TokenEntity tokenEntity = (TokenEntity) value;
                // The token id is bound without a null check. DatabaseCallable reads it back with
                // getLong, and DeleteStatements' default kind deletes the row whose id is 1.
                statement.bindLong(1, tokenEntity.getId());
                if (tokenEntity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenEntity.getUserId());
                }
                if (tokenEntity.getPersonalizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tokenEntity.getPersonalizationId());
                }
                if (tokenEntity.getToken() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tokenEntity.getToken());
                }
                if (tokenEntity.getRefreshToken() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tokenEntity.getRefreshToken());
                }
                if (tokenEntity.getDateOfBirth() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tokenEntity.getDateOfBirth());
                }
                if (tokenEntity.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tokenEntity.getPhoneNumber());
                }
                if (tokenEntity.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tokenEntity.getEmail());
                }
                if (tokenEntity.getGender() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tokenEntity.getGender());
                }
                if (tokenEntity.getFirstName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tokenEntity.getFirstName());
                }
                if (tokenEntity.getLastName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, tokenEntity.getLastName());
                }
                if (tokenEntity.getTcNo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, tokenEntity.getTcNo());
                }
                // Parameters 13 and 17 to 21 hold the six flags that DatabaseCallable turns back
                // from integers, where any nonzero value reads as true.
                if (tokenEntity.isNewsletterSubscribed() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, tokenEntity.isNewsletterSubscribed().booleanValue() ? 1 : 0);
                }
                if (tokenEntity.getOrderUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, tokenEntity.getOrderUrl());
                }
                if (tokenEntity.getCheckoutUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, tokenEntity.getCheckoutUrl());
                }
                if (tokenEntity.getContactUsUrl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, tokenEntity.getContactUsUrl());
                }
                // magazaSMSNtf through marketEmailNtf take parameters 17 to 20, in the same order
                // as the INSERT column list.
                if (tokenEntity.getMagazaSMSNtf() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, tokenEntity.getMagazaSMSNtf().booleanValue() ? 1 : 0);
                }
                if (tokenEntity.getMagazaEmailNtf() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, tokenEntity.getMagazaEmailNtf().booleanValue() ? 1 : 0);
                }
                if (tokenEntity.getMarketSMSNtf() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, tokenEntity.getMarketSMSNtf().booleanValue() ? 1 : 0);
                }
                if (tokenEntity.getMarketEmailNtf() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, tokenEntity.getMarketEmailNtf().booleanValue() ? 1 : 0);
                }
                if (tokenEntity.isPhoneValidated() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, tokenEntity.isPhoneValidated().booleanValue() ? 1 : 0);
                }
                return;
            }
        }
    }

    /**
     * The statement goes back through release() in finally, so it is returned even when bind() throws on
     * a wrong type or executeInsert() fails. The result of executeInsert() is dropped. A caller that
     * needs it binds and runs the statement itself, as DatabaseCallable kind 3 does.
     */
    public final void insert(Object entity) {
        // Acquired before the try, so if acquire() itself throws there is no statement to release.
        final SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
