/*
 * Maps DiopterCountData objects to rows of one SQLite table with an auto-increment id, a card
 * number, a plan code and a non-null integer count. The static Properties give each column its
 * position and name for query builders, and createTable and dropTable manage the schema.
 * bindValues writes an entity into an insert or update statement, and readEntity builds or refills
 * an entity from a cursor; both use the same column order. After an insert, updateKeyAfterInsert
 * puts the new row id back into the entity.
 */
package com.calnevio.visionscreening.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnevio.visionscreening.database.entity.DiopterCountData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIOPTER_COUNT_DATA".
*/
public class DiopterCountDataDao extends AbstractDao<DiopterCountData, Long> {

    public static final String TABLENAME = "DIOPTER_COUNT_DATA";

    /**
     * Properties of entity DiopterCountData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position after the cursor offset and one less than its
         * statement binding index; Id is the primary key column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardNo = new Property(1, String.class, "cardNo", false, "CARD_NO");
        public final static Property PlanCode = new Property(2, String.class, "planCode", false, "PLAN_CODE");
        public final static Property DiopterCount = new Property(3, int.class, "diopterCount", false, "DIOPTER_COUNT");
    }


    public DiopterCountDataDao(DaoConfig config) {
        super(config);
    }
    
    public DiopterCountDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists=true lets this run on a database that already has the table and
        // index, without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIOPTER_COUNT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CARD_NO\" TEXT," + // 1: cardNo
                "\"PLAN_CODE\" TEXT," + // 2: planCode
                "\"DIOPTER_COUNT\" INTEGER NOT NULL );"); // 3: diopterCount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DIOPTER_COUNT_DATA_CARD_NO_DESC ON " +
                "\"DIOPTER_COUNT_DATA\" (" +
                "\"CARD_NO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIOPTER_COUNT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiopterCountData entity) {
        // Clearing first matters because the statement is reused: a null field skipped below stays
        // NULL instead of keeping the value bound for the previous entity, and with a null id
        // SQLite assigns the next AUTOINCREMENT key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(2, cardNo);
        }
 
        String planCode = entity.getPlanCode();
        if (planCode != null) {
            stmt.bindString(3, planCode);
        }
        // The count is a primitive int, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(4, entity.getDiopterCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiopterCountData entity) {
        // Does the same binding as the method above, but for the platform SQLiteStatement type, so
        // any column change has to be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(2, cardNo);
        }
 
        String planCode = entity.getPlanCode();
        if (planCode != null) {
            stmt.bindString(3, planCode);
        }
        stmt.bindLong(4, entity.getDiopterCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the block that starts at offset, and a NULL there
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiopterCountData readEntity(Cursor cursor, int offset) {
        // Column 3 is read without a NULL check because the table declares it NOT NULL; for
        // example, with offset 4 the count comes from cursor column 7.
        DiopterCountData entity = new DiopterCountData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planCode
            cursor.getInt(offset + 3) // diopterCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiopterCountData entity, int offset) {
        // Refills an existing instance in place, reading the same four columns as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlanCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiopterCount(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiopterCountData entity, long rowId) {
        // Copies the row id that SQLite generated into the entity, so a later update or delete can
        // find the row by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiopterCountData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiopterCountData entity) {
        // Unlike getKey, this expects a non-null entity; an entity that has not been inserted yet
        // has a null id and reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
