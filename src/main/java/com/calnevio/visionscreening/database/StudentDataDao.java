/*
 * Maps StudentData objects to and from rows of the SQLite table STUDENT_DATA, for use by the
 * greenDAO AbstractDao base class, which drives inserts, updates, loads and key handling through
 * the overrides here. createTable and dropTable build or remove the schema, including a unique
 * index on CARD_NO. On writes, the base class calls a bindValues overload to fill the 48 statement
 * parameters and then calls updateKeyAfterInsert to copy the new row id back into the entity. On
 * reads, readKey and both readEntity forms pull columns from a Cursor. Every path depends on one
 * shared column order: the Properties ordinals, the CREATE TABLE list, the bind indexes and the
 * cursor offsets.
 */
package com.calnevio.visionscreening.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnevio.visionscreening.database.entity.StudentData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_DATA".
*/
public class StudentDataDao extends AbstractDao<StudentData, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out literally rather than using
     * this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "STUDENT_DATA";

    /**
     * Properties of entity StudentData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, the entity field name, a primary-key flag
         * and the column name. The ordinal equals the column's position in CREATE TABLE and its
         * cursor offset in readEntity, while bindValues uses ordinal plus one. For example, CardNo
         * has ordinal 5, is bound at parameter 6 and is read at offset + 5. Id is the only
         * property flagged as primary key, and it maps to the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties declared with a primitive type, here DataVersion, Sex, SpotCheckFlag,
         * IsVisionScreening and IsDiopterScreening, match the NOT NULL columns in createTable.
         * They are bound and read without null checks, while wrapper-typed properties such as Age
         * may be null.
         */
        public final static Property DataVersion = new Property(1, int.class, "dataVersion", false, "DATA_VERSION");
        public final static Property PlanCode = new Property(2, String.class, "planCode", false, "PLAN_CODE");
        public final static Property Age = new Property(3, Integer.class, "age", false, "AGE");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        /**
         * CARD_NO carries the unique index built in createTable, so at most one row may hold a
         * given non-null card number. SQLite still allows several rows whose CARD_NO is NULL.
         */
        public final static Property CardNo = new Property(5, String.class, "cardNo", false, "CARD_NO");
        public final static Property ClazzId = new Property(6, Long.class, "clazzId", false, "CLAZZ_ID");
        public final static Property ClazzName = new Property(7, String.class, "clazzName", false, "CLAZZ_NAME");
        public final static Property ClassName = new Property(8, String.class, "className", false, "CLASS_NAME");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property GradeName = new Property(10, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property IsSpot = new Property(11, Integer.class, "isSpot", false, "IS_SPOT");
        public final static Property SpotCheckFlag = new Property(12, int.class, "spotCheckFlag", false, "SPOT_CHECK_FLAG");
        public final static Property SchoolId = new Property(13, Long.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(14, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property StudentName = new Property(15, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property GlassesType = new Property(16, Integer.class, "glassesType", false, "GLASSES_TYPE");
        /**
         * Float properties are stored in REAL columns. Writes widen the value to double, and reads
         * narrow it back with getFloat, so a stored float comes back with the same value.
         */
        public final static Property NakedVisionLeft = new Property(17, Float.class, "nakedVisionLeft", false, "NAKED_VISION_LEFT");
        public final static Property NakedVisionRight = new Property(18, Float.class, "nakedVisionRight", false, "NAKED_VISION_RIGHT");
        public final static Property CorrectVisionLeft = new Property(19, Float.class, "correctVisionLeft", false, "CORRECT_VISION_LEFT");
        public final static Property CorrectVisionRight = new Property(20, Float.class, "correctVisionRight", false, "CORRECT_VISION_RIGHT");
        public final static Property OkDegreesLeft = new Property(21, Float.class, "okDegreesLeft", false, "OK_DEGREES_LEFT");
        public final static Property OkDegreesRight = new Property(22, Float.class, "okDegreesRight", false, "OK_DEGREES_RIGHT");
        public final static Property VisionInspector = new Property(23, String.class, "visionInspector", false, "VISION_INSPECTOR");
        public final static Property VisionInspectorId = new Property(24, Long.class, "visionInspectorId", false, "VISION_INSPECTOR_ID");
        public final static Property VisionCheckTime = new Property(25, String.class, "visionCheckTime", false, "VISION_CHECK_TIME");
        public final static Property VisionDeviceName = new Property(26, String.class, "visionDeviceName", false, "VISION_DEVICE_NAME");
        public final static Property VisionDeviceNo = new Property(27, String.class, "visionDeviceNo", false, "VISION_DEVICE_NO");
        public final static Property VisionReason = new Property(28, String.class, "visionReason", false, "VISION_REASON");
        public final static Property IsVisionScreening = new Property(29, int.class, "isVisionScreening", false, "IS_VISION_SCREENING");
        /**
         * Boolean properties live in INTEGER columns as 1 or 0, and a null Boolean is stored as
         * NULL.
         */
        public final static Property IsVisionUpdate = new Property(30, Boolean.class, "isVisionUpdate", false, "IS_VISION_UPDATE");
        public final static Property DsRight = new Property(31, Float.class, "dsRight", false, "DS_RIGHT");
        public final static Property DsLeft = new Property(32, Float.class, "dsLeft", false, "DS_LEFT");
        public final static Property DcRight = new Property(33, Float.class, "dcRight", false, "DC_RIGHT");
        public final static Property DcLeft = new Property(34, Float.class, "dcLeft", false, "DC_LEFT");
        public final static Property AxisRight = new Property(35, Float.class, "axisRight", false, "AXIS_RIGHT");
        public final static Property AxisLeft = new Property(36, Float.class, "axisLeft", false, "AXIS_LEFT");
        public final static Property SeRight = new Property(37, Float.class, "seRight", false, "SE_RIGHT");
        public final static Property SeLeft = new Property(38, Float.class, "seLeft", false, "SE_LEFT");
        public final static Property PupillaryDistance = new Property(39, Float.class, "pupillaryDistance", false, "PUPILLARY_DISTANCE");
        public final static Property RefractInspector = new Property(40, String.class, "refractInspector", false, "REFRACT_INSPECTOR");
        public final static Property RefractInspectorId = new Property(41, Long.class, "refractInspectorId", false, "REFRACT_INSPECTOR_ID");
        public final static Property RefractCheckTime = new Property(42, String.class, "refractCheckTime", false, "REFRACT_CHECK_TIME");
        public final static Property RefractDeviceName = new Property(43, String.class, "refractDeviceName", false, "REFRACT_DEVICE_NAME");
        public final static Property RefractDeviceNo = new Property(44, String.class, "refractDeviceNo", false, "REFRACT_DEVICE_NO");
        public final static Property RefractReason = new Property(45, String.class, "refractReason", false, "REFRACT_REASON");
        public final static Property IsDiopterScreening = new Property(46, int.class, "isDiopterScreening", false, "IS_DIOPTER_SCREENING");
        public final static Property IsDiopterUpdate = new Property(47, Boolean.class, "isDiopterUpdate", false, "IS_DIOPTER_UPDATE");
    }


    /**
     * Passes the configuration to the base class without a DaoSession.
     */
    public StudentDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the configuration and the owning session to the base class.
     */
    public StudentDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is either empty or "IF NOT EXISTS " with a trailing space, and the same
        // prefix is applied to the index statement. With ifNotExists true, running this against a
        // database that already has the table and index skips both statements instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order, and both readEntity methods rely on that order
        // for cursor offsets. Only the five primitive-backed fields are NOT NULL. Because "_id" is
        // INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with a NULL id gets a fresh key that
        // SQLite never reuses.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_VERSION\" INTEGER NOT NULL ," + // 1: dataVersion
                "\"PLAN_CODE\" TEXT," + // 2: planCode
                "\"AGE\" INTEGER," + // 3: age
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"CARD_NO\" TEXT," + // 5: cardNo
                "\"CLAZZ_ID\" INTEGER," + // 6: clazzId
                "\"CLAZZ_NAME\" TEXT," + // 7: clazzName
                "\"CLASS_NAME\" TEXT," + // 8: className
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"GRADE_NAME\" TEXT," + // 10: gradeName
                "\"IS_SPOT\" INTEGER," + // 11: isSpot
                "\"SPOT_CHECK_FLAG\" INTEGER NOT NULL ," + // 12: spotCheckFlag
                "\"SCHOOL_ID\" INTEGER," + // 13: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 14: schoolName
                "\"STUDENT_NAME\" TEXT," + // 15: studentName
                "\"GLASSES_TYPE\" INTEGER," + // 16: glassesType
                "\"NAKED_VISION_LEFT\" REAL," + // 17: nakedVisionLeft
                "\"NAKED_VISION_RIGHT\" REAL," + // 18: nakedVisionRight
                "\"CORRECT_VISION_LEFT\" REAL," + // 19: correctVisionLeft
                "\"CORRECT_VISION_RIGHT\" REAL," + // 20: correctVisionRight
                "\"OK_DEGREES_LEFT\" REAL," + // 21: okDegreesLeft
                "\"OK_DEGREES_RIGHT\" REAL," + // 22: okDegreesRight
                "\"VISION_INSPECTOR\" TEXT," + // 23: visionInspector
                "\"VISION_INSPECTOR_ID\" INTEGER," + // 24: visionInspectorId
                "\"VISION_CHECK_TIME\" TEXT," + // 25: visionCheckTime
                "\"VISION_DEVICE_NAME\" TEXT," + // 26: visionDeviceName
                "\"VISION_DEVICE_NO\" TEXT," + // 27: visionDeviceNo
                "\"VISION_REASON\" TEXT," + // 28: visionReason
                "\"IS_VISION_SCREENING\" INTEGER NOT NULL ," + // 29: isVisionScreening
                "\"IS_VISION_UPDATE\" INTEGER," + // 30: isVisionUpdate
                "\"DS_RIGHT\" REAL," + // 31: dsRight
                "\"DS_LEFT\" REAL," + // 32: dsLeft
                "\"DC_RIGHT\" REAL," + // 33: dcRight
                "\"DC_LEFT\" REAL," + // 34: dcLeft
                "\"AXIS_RIGHT\" REAL," + // 35: axisRight
                "\"AXIS_LEFT\" REAL," + // 36: axisLeft
                "\"SE_RIGHT\" REAL," + // 37: seRight
                "\"SE_LEFT\" REAL," + // 38: seLeft
                "\"PUPILLARY_DISTANCE\" REAL," + // 39: pupillaryDistance
                "\"REFRACT_INSPECTOR\" TEXT," + // 40: refractInspector
                "\"REFRACT_INSPECTOR_ID\" INTEGER," + // 41: refractInspectorId
                "\"REFRACT_CHECK_TIME\" TEXT," + // 42: refractCheckTime
                "\"REFRACT_DEVICE_NAME\" TEXT," + // 43: refractDeviceName
                "\"REFRACT_DEVICE_NO\" TEXT," + // 44: refractDeviceNo
                "\"REFRACT_REASON\" TEXT," + // 45: refractReason
                "\"IS_DIOPTER_SCREENING\" INTEGER NOT NULL ," + // 46: isDiopterScreening
                "\"IS_DIOPTER_UPDATE\" INTEGER);"); // 47: isDiopterUpdate
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STUDENT_DATA_CARD_NO_DESC ON \"STUDENT_DATA\"" +
                " (\"CARD_NO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes the statement fail. SQLite
        // removes the CARD_NO index together with the table, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 48 parameters of an insert or update statement through greenDAO's Database
     * abstraction. Parameter numbers start at 1 in SQLite, so each index is the Property ordinal
     * plus one. Keep this order identical to the SQLiteStatement overload and to the CREATE TABLE
     * column list, or values will land in the wrong columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentData entity) {
        // Statements are reused across entities, so the bindings are cleared first. A parameter
        // that is skipped below because its field is null then goes in as NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, and the AUTOINCREMENT primary key makes SQLite
        // choose the id; updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // dataVersion is an int, so it is bound unconditionally and always satisfies the NOT NULL
        // constraint on DATA_VERSION.
        stmt.bindLong(2, entity.getDataVersion());
 
        String planCode = entity.getPlanCode();
        if (planCode != null) {
            stmt.bindString(3, planCode);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(4, age);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        // A non-null cardNo that already belongs to another row violates the unique index, and the
        // insert fails. A null cardNo is left unbound and never conflicts.
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(6, cardNo);
        }
 
        Long clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindLong(7, clazzId);
        }
 
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(8, clazzName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(9, className);
        }
        // sex maps to a NOT NULL column and is bound without a null check.
        stmt.bindLong(10, entity.getSex());
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(11, gradeName);
        }
 
        Integer isSpot = entity.getIsSpot();
        if (isSpot != null) {
            stmt.bindLong(12, isSpot);
        }
        // spotCheckFlag is read through a primitive getter, so a value is always written to
        // SPOT_CHECK_FLAG even when isSpot above was null.
        stmt.bindLong(13, entity.getSpotCheckFlag());
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(14, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(15, schoolName);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(16, studentName);
        }
 
        Integer glassesType = entity.getGlassesType();
        if (glassesType != null) {
            stmt.bindLong(17, glassesType);
        }
 
        Float nakedVisionLeft = entity.getNakedVisionLeft();
        if (nakedVisionLeft != null) {
            // The Float is unboxed and widened to double for the REAL column. For example, 4.9f is
            // stored as the double nearest that float and is read back as 4.9f.
            stmt.bindDouble(18, nakedVisionLeft);
        }
 
        Float nakedVisionRight = entity.getNakedVisionRight();
        if (nakedVisionRight != null) {
            stmt.bindDouble(19, nakedVisionRight);
        }
 
        Float correctVisionLeft = entity.getCorrectVisionLeft();
        if (correctVisionLeft != null) {
            stmt.bindDouble(20, correctVisionLeft);
        }
 
        Float correctVisionRight = entity.getCorrectVisionRight();
        if (correctVisionRight != null) {
            stmt.bindDouble(21, correctVisionRight);
        }
 
        Float okDegreesLeft = entity.getOkDegreesLeft();
        if (okDegreesLeft != null) {
            stmt.bindDouble(22, okDegreesLeft);
        }
 
        Float okDegreesRight = entity.getOkDegreesRight();
        if (okDegreesRight != null) {
            stmt.bindDouble(23, okDegreesRight);
        }
 
        String visionInspector = entity.getVisionInspector();
        if (visionInspector != null) {
            stmt.bindString(24, visionInspector);
        }
 
        Long visionInspectorId = entity.getVisionInspectorId();
        if (visionInspectorId != null) {
            stmt.bindLong(25, visionInspectorId);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(26, visionCheckTime);
        }
 
        String visionDeviceName = entity.getVisionDeviceName();
        if (visionDeviceName != null) {
            stmt.bindString(27, visionDeviceName);
        }
 
        String visionDeviceNo = entity.getVisionDeviceNo();
        if (visionDeviceNo != null) {
            stmt.bindString(28, visionDeviceNo);
        }
 
        String visionReason = entity.getVisionReason();
        if (visionReason != null) {
            stmt.bindString(29, visionReason);
        }
        // isVisionScreening is bound at 30 unconditionally, because column 29 is NOT NULL.
        stmt.bindLong(30, entity.getIsVisionScreening());
 
        Boolean isVisionUpdate = entity.getIsVisionUpdate();
        if (isVisionUpdate != null) {
            // Encodes true as 1 and false as 0. The readers turn any non-zero value back into
            // true.
            stmt.bindLong(31, isVisionUpdate ? 1L: 0L);
        }
 
        Float dsRight = entity.getDsRight();
        if (dsRight != null) {
            stmt.bindDouble(32, dsRight);
        }
 
        Float dsLeft = entity.getDsLeft();
        if (dsLeft != null) {
            stmt.bindDouble(33, dsLeft);
        }
 
        Float dcRight = entity.getDcRight();
        if (dcRight != null) {
            stmt.bindDouble(34, dcRight);
        }
 
        Float dcLeft = entity.getDcLeft();
        if (dcLeft != null) {
            stmt.bindDouble(35, dcLeft);
        }
 
        Float axisRight = entity.getAxisRight();
        if (axisRight != null) {
            stmt.bindDouble(36, axisRight);
        }
 
        Float axisLeft = entity.getAxisLeft();
        if (axisLeft != null) {
            stmt.bindDouble(37, axisLeft);
        }
 
        Float seRight = entity.getSeRight();
        if (seRight != null) {
            stmt.bindDouble(38, seRight);
        }
 
        Float seLeft = entity.getSeLeft();
        if (seLeft != null) {
            stmt.bindDouble(39, seLeft);
        }
 
        Float pupillaryDistance = entity.getPupillaryDistance();
        if (pupillaryDistance != null) {
            stmt.bindDouble(40, pupillaryDistance);
        }
 
        String refractInspector = entity.getRefractInspector();
        if (refractInspector != null) {
            stmt.bindString(41, refractInspector);
        }
 
        Long refractInspectorId = entity.getRefractInspectorId();
        if (refractInspectorId != null) {
            stmt.bindLong(42, refractInspectorId);
        }
 
        String refractCheckTime = entity.getRefractCheckTime();
        if (refractCheckTime != null) {
            stmt.bindString(43, refractCheckTime);
        }
 
        String refractDeviceName = entity.getRefractDeviceName();
        if (refractDeviceName != null) {
            stmt.bindString(44, refractDeviceName);
        }
 
        String refractDeviceNo = entity.getRefractDeviceNo();
        if (refractDeviceNo != null) {
            stmt.bindString(45, refractDeviceNo);
        }
 
        String refractReason = entity.getRefractReason();
        if (refractReason != null) {
            stmt.bindString(46, refractReason);
        }
        // isDiopterScreening is bound unconditionally, at 47, as the last NOT NULL column.
        stmt.bindLong(47, entity.getIsDiopterScreening());
 
        Boolean isDiopterUpdate = entity.getIsDiopterUpdate();
        if (isDiopterUpdate != null) {
            // Parameter 48 is the last placeholder, matching the 48 columns from ordinal 0 to
            // ordinal 47.
            stmt.bindLong(48, isDiopterUpdate ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * must stay identical in order, indexes and null handling, or rows written through the two
     * paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentData entity) {
        // Clears bindings for the same reason as the other overload: null fields must end up NULL,
        // not hold over a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so that SQLite assigns the key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDataVersion());
 
        String planCode = entity.getPlanCode();
        if (planCode != null) {
            stmt.bindString(3, planCode);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(4, age);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            // A duplicate non-null card number fails here at execution because of the unique
            // index, just as in the other overload.
            stmt.bindString(6, cardNo);
        }
 
        Long clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindLong(7, clazzId);
        }
 
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(8, clazzName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(9, className);
        }
        stmt.bindLong(10, entity.getSex());
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(11, gradeName);
        }
 
        Integer isSpot = entity.getIsSpot();
        if (isSpot != null) {
            stmt.bindLong(12, isSpot);
        }
        stmt.bindLong(13, entity.getSpotCheckFlag());
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(14, schoolId);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(15, schoolName);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(16, studentName);
        }
 
        Integer glassesType = entity.getGlassesType();
        if (glassesType != null) {
            stmt.bindLong(17, glassesType);
        }
 
        Float nakedVisionLeft = entity.getNakedVisionLeft();
        if (nakedVisionLeft != null) {
            stmt.bindDouble(18, nakedVisionLeft);
        }
 
        Float nakedVisionRight = entity.getNakedVisionRight();
        if (nakedVisionRight != null) {
            stmt.bindDouble(19, nakedVisionRight);
        }
 
        Float correctVisionLeft = entity.getCorrectVisionLeft();
        if (correctVisionLeft != null) {
            stmt.bindDouble(20, correctVisionLeft);
        }
 
        Float correctVisionRight = entity.getCorrectVisionRight();
        if (correctVisionRight != null) {
            stmt.bindDouble(21, correctVisionRight);
        }
 
        Float okDegreesLeft = entity.getOkDegreesLeft();
        if (okDegreesLeft != null) {
            stmt.bindDouble(22, okDegreesLeft);
        }
 
        Float okDegreesRight = entity.getOkDegreesRight();
        if (okDegreesRight != null) {
            stmt.bindDouble(23, okDegreesRight);
        }
 
        String visionInspector = entity.getVisionInspector();
        if (visionInspector != null) {
            stmt.bindString(24, visionInspector);
        }
 
        Long visionInspectorId = entity.getVisionInspectorId();
        if (visionInspectorId != null) {
            stmt.bindLong(25, visionInspectorId);
        }
 
        String visionCheckTime = entity.getVisionCheckTime();
        if (visionCheckTime != null) {
            stmt.bindString(26, visionCheckTime);
        }
 
        String visionDeviceName = entity.getVisionDeviceName();
        if (visionDeviceName != null) {
            stmt.bindString(27, visionDeviceName);
        }
 
        String visionDeviceNo = entity.getVisionDeviceNo();
        if (visionDeviceNo != null) {
            stmt.bindString(28, visionDeviceNo);
        }
 
        String visionReason = entity.getVisionReason();
        if (visionReason != null) {
            stmt.bindString(29, visionReason);
        }
        stmt.bindLong(30, entity.getIsVisionScreening());
 
        Boolean isVisionUpdate = entity.getIsVisionUpdate();
        if (isVisionUpdate != null) {
            // Boolean to 1 or 0; a null leaves column 31 as NULL.
            stmt.bindLong(31, isVisionUpdate ? 1L: 0L);
        }
 
        Float dsRight = entity.getDsRight();
        if (dsRight != null) {
            stmt.bindDouble(32, dsRight);
        }
 
        Float dsLeft = entity.getDsLeft();
        if (dsLeft != null) {
            stmt.bindDouble(33, dsLeft);
        }
 
        Float dcRight = entity.getDcRight();
        if (dcRight != null) {
            stmt.bindDouble(34, dcRight);
        }
 
        Float dcLeft = entity.getDcLeft();
        if (dcLeft != null) {
            stmt.bindDouble(35, dcLeft);
        }
 
        Float axisRight = entity.getAxisRight();
        if (axisRight != null) {
            stmt.bindDouble(36, axisRight);
        }
 
        Float axisLeft = entity.getAxisLeft();
        if (axisLeft != null) {
            stmt.bindDouble(37, axisLeft);
        }
 
        Float seRight = entity.getSeRight();
        if (seRight != null) {
            stmt.bindDouble(38, seRight);
        }
 
        Float seLeft = entity.getSeLeft();
        if (seLeft != null) {
            stmt.bindDouble(39, seLeft);
        }
 
        Float pupillaryDistance = entity.getPupillaryDistance();
        if (pupillaryDistance != null) {
            stmt.bindDouble(40, pupillaryDistance);
        }
 
        String refractInspector = entity.getRefractInspector();
        if (refractInspector != null) {
            stmt.bindString(41, refractInspector);
        }
 
        Long refractInspectorId = entity.getRefractInspectorId();
        if (refractInspectorId != null) {
            stmt.bindLong(42, refractInspectorId);
        }
 
        String refractCheckTime = entity.getRefractCheckTime();
        if (refractCheckTime != null) {
            stmt.bindString(43, refractCheckTime);
        }
 
        String refractDeviceName = entity.getRefractDeviceName();
        if (refractDeviceName != null) {
            stmt.bindString(44, refractDeviceName);
        }
 
        String refractDeviceNo = entity.getRefractDeviceNo();
        if (refractDeviceNo != null) {
            stmt.bindString(45, refractDeviceNo);
        }
 
        String refractReason = entity.getRefractReason();
        if (refractReason != null) {
            stmt.bindString(46, refractReason);
        }
        stmt.bindLong(47, entity.getIsDiopterScreening());
 
        Boolean isDiopterUpdate = entity.getIsDiopterUpdate();
        if (isDiopterUpdate != null) {
            // Final parameter, 48, for column IS_DIOPTER_UPDATE.
            stmt.bindLong(48, isDiopterUpdate ? 1L: 0L);
        }
    }

    /**
     * Reads only the primary key, from the first column of the entity's block at offset. A NULL
     * "_id" gives null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new StudentData from the 48 consecutive columns starting at offset, passing them as
     * constructor arguments in Property ordinal order. The offset lets the entity's columns start
     * later in a row. For example, with offset 10, cardNo is read from column 15. Nullable columns
     * go through isNull so that SQL NULL becomes Java null rather than a zero or empty value.
     */
    @Override
    public StudentData readEntity(Cursor cursor, int offset) {
        StudentData entity = new StudentData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // dataVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // age
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cardNo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // clazzId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clazzName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // className
            cursor.getInt(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gradeName
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // isSpot
            cursor.getInt(offset + 12), // spotCheckFlag
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // schoolId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // schoolName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // studentName
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // glassesType
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // nakedVisionLeft
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // nakedVisionRight
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // correctVisionLeft
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // correctVisionRight
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // okDegreesLeft
            cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22), // okDegreesRight
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // visionInspector
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // visionInspectorId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // visionCheckTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // visionDeviceName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // visionDeviceNo
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // visionReason
            cursor.getInt(offset + 29), // isVisionScreening
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // isVisionUpdate
            cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31), // dsRight
            cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32), // dsLeft
            cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33), // dcRight
            cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34), // dcLeft
            cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35), // axisRight
            cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36), // axisLeft
            cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37), // seRight
            cursor.isNull(offset + 38) ? null : cursor.getFloat(offset + 38), // seLeft
            cursor.isNull(offset + 39) ? null : cursor.getFloat(offset + 39), // pupillaryDistance
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // refractInspector
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41), // refractInspectorId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // refractCheckTime
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // refractDeviceName
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // refractDeviceNo
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // refractReason
            cursor.getInt(offset + 46), // isDiopterScreening
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0 // isDiopterUpdate
        );
        // The new instance is returned; the base class attaches it to the session, for example to
        // its identity scope.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, using the same offsets and
     * null rules as the constructing form. Any column added to the table must be added to both
     * forms, or refreshed entities will keep stale values for it.
     */
    @Override
    public void readEntity(Cursor cursor, StudentData entity, int offset) {
        // The id is set again as well, so after the call the instance holds the row's key even if
        // it previously held another.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataVersion(cursor.getInt(offset + 1));
        entity.setPlanCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAge(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClazzId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setClazzName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // sex has a NOT NULL column and a primitive setter, so it is read without an isNull check.
        entity.setSex(cursor.getInt(offset + 9));
        entity.setGradeName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSpot(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSpotCheckFlag(cursor.getInt(offset + 12));
        entity.setSchoolId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSchoolName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStudentName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGlassesType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setNakedVisionLeft(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setNakedVisionRight(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setCorrectVisionLeft(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setCorrectVisionRight(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setOkDegreesLeft(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setOkDegreesRight(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setVisionInspector(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVisionInspectorId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setVisionCheckTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVisionDeviceName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVisionDeviceNo(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVisionReason(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsVisionScreening(cursor.getInt(offset + 29));
        // Reads the INTEGER flag as a short and compares it with 0, matching the 1 or 0 written by
        // bindValues.
        entity.setIsVisionUpdate(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setDsRight(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        entity.setDsLeft(cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32));
        entity.setDcRight(cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33));
        entity.setDcLeft(cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34));
        entity.setAxisRight(cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35));
        entity.setAxisLeft(cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36));
        entity.setSeRight(cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37));
        entity.setSeLeft(cursor.isNull(offset + 38) ? null : cursor.getFloat(offset + 38));
        entity.setPupillaryDistance(cursor.isNull(offset + 39) ? null : cursor.getFloat(offset + 39));
        entity.setRefractInspector(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setRefractInspectorId(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setRefractCheckTime(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setRefractDeviceName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setRefractDeviceNo(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRefractReason(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsDiopterScreening(cursor.getInt(offset + 46));
        // Last column, at offset + 47. Together with offset + 0 for the id, that covers all 48
        // columns.
        entity.setIsDiopterUpdate(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
     }
    
    /**
     * After an insert, the base class passes the new SQLite rowid. Because "_id" is declared
     * INTEGER PRIMARY KEY, the rowid is the id itself. For example, if the highest id ever used is
     * 7, the new row gets 8, and that value is stored into the entity and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key, and so does an entity whose id has not been set.
     */
    @Override
    public Long getKey(StudentData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so the caller must pass a non-null object.
     * It returns true once an id is present, either set by hand, by updateKeyAfterInsert or by
     * readEntity.
     */
    @Override
    public boolean hasKey(StudentData entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true reports to the base class that instances of this entity can be updated and
     * refreshed in place, which relies on the mutable setters used by the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
