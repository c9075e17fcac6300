/*
 * Maps LocalScreeningData objects to rows of LOCAL_SCREENING_DATA for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable lays out the columns in that same order.
 * bindValues writes an entity into statement slots ordinal + 1, and the readEntity methods read
 * cursor column offset + ordinal. Any column change has to keep the table, Properties, both
 * binders, both readers and the entity constructor in step.
 */
package com.calnevio.visionscreening.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnevio.visionscreening.database.entity.LocalScreeningData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_SCREENING_DATA".
*/
public class LocalScreeningDataDao extends AbstractDao<LocalScreeningData, Long> {

    public static final String TABLENAME = "LOCAL_SCREENING_DATA";

    /**
     * Properties of entity LocalScreeningData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key and is stored in _id. The other columns are upper-case forms
         * of the field names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardNo = new Property(1, String.class, "cardNo", false, "CARD_NO");
        public final static Property VisionCheckTime = new Property(2, String.class, "visionCheckTime", false, "VISION_CHECK_TIME");
        public final static Property StudentName = new Property(3, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property GradeName = new Property(4, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property ClassName = new Property(5, String.class, "className", false, "CLASS_NAME");
        /**
         * The five int fields map to NOT NULL integer columns, so they are read without a null
         * check.
         */
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property IsVisionScreening = new Property(7, int.class, "isVisionScreening", false, "IS_VISION_SCREENING");
        public final static Property IsDiopterScreening = new Property(8, int.class, "isDiopterScreening", false, "IS_DIOPTER_SCREENING");
        public final static Property IsAxialScreening = new Property(9, int.class, "isAxialScreening", false, "IS_AXIAL_SCREENING");
        public final static Property PhysiqueType = new Property(10, int.class, "physiqueType", false, "PHYSIQUE_TYPE");
    }


    public LocalScreeningDataDao(DaoConfig config) {
        super(config);
    }
    
    public LocalScreeningDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the table and for its index, so passing ifNotExists lets the
        // whole call be repeated.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign _id when none is bound and keeps ids of deleted rows
        // from being reused. The unique index on CARD_NO rejects a second row with the same card
        // number but allows several rows whose card number is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_SCREENING_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CARD_NO\" TEXT," + // 1: cardNo
                "\"VISION_CHECK_TIME\" TEXT," + // 2: visionCheckTime
                "\"STUDENT_NAME\" TEXT," + // 3: studentName
                "\"GRADE_NAME\" TEXT," + // 4: gradeName
                "\"CLASS_NAME\" TEXT," + // 5: className
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"IS_VISION_SCREENING\" INTEGER NOT NULL ," + // 7: isVisionScreening
                "\"IS_DIOPTER_SCREENING\" INTEGER NOT NULL ," + // 8: isDiopterScreening
                "\"IS_AXIAL_SCREENING\" INTEGER NOT NULL ," + // 9: isAxialScreening
                "\"PHYSIQUE_TYPE\" INTEGER NOT NULL );"); // 10: physiqueType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_SCREENING_DATA_CARD_NO_DESC ON \"LOCAL_SCREENING_DATA\"" +
                " (\"CARD_NO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's index along with the table, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_SCREENING_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalScreeningData entity) {
        // Clearing first keeps a value from an earlier bind out of any slot skipped below, and a
        // skipped slot is bound as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(2, cardNo);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(3, visionCheckTime);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(4, studentName);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(5, gradeName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(6, className);
        }
        // The primitive ints are bound unconditionally. Example: sex has ordinal 6 and goes into
        // slot 7.
        stmt.bindLong(7, entity.getSex());
        stmt.bindLong(8, entity.getIsVisionScreening());
        stmt.bindLong(9, entity.getIsDiopterScreening());
        stmt.bindLong(10, entity.getIsAxialScreening());
        stmt.bindLong(11, entity.getPhysiqueType());
    }

    /**
     * Same binding as above for Android's own statement type, so the two methods must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalScreeningData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(2, cardNo);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(3, visionCheckTime);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(4, studentName);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(5, gradeName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(6, className);
        }
        stmt.bindLong(7, entity.getSex());
        stmt.bindLong(8, entity.getIsVisionScreening());
        stmt.bindLong(9, entity.getIsDiopterScreening());
        stmt.bindLong(10, entity.getIsAxialScreening());
        stmt.bindLong(11, entity.getPhysiqueType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalScreeningData readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order, and NULL text columns become null
        // fields.
        LocalScreeningData entity = new LocalScreeningData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // visionCheckTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // studentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gradeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // className
            cursor.getInt(offset + 6), // sex
            cursor.getInt(offset + 7), // isVisionScreening
            cursor.getInt(offset + 8), // isDiopterScreening
            cursor.getInt(offset + 9), // isAxialScreening
            cursor.getInt(offset + 10) // physiqueType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalScreeningData entity, int offset) {
        // Overwrites every field of an existing object instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVisionCheckTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGradeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setIsVisionScreening(cursor.getInt(offset + 7));
        entity.setIsDiopterScreening(cursor.getInt(offset + 8));
        entity.setIsAxialScreening(cursor.getInt(offset + 9));
        entity.setPhysiqueType(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalScreeningData entity, long rowId) {
        // Copies SQLite's new row id into the entity, so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalScreeningData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalScreeningData entity) {
        // False for an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh rows of this table.
        return true;
    }
    
}
