/*
 * Upgrades the database without losing rows. On any version change it creates every table that
 * does not yet exist. Then, for each of three entity tables, it compares the columns SQLite
 * reports with the DAO's properties and adds each missing one, with a type chosen from the
 * property's Java type. Columns are never dropped, renamed or retyped, and oldVersion and
 * newVersion do not affect the steps.
 */
package com.calnevio.visionscreening.database.update;

import android.content.Context;
import android.database.Cursor;

import com.calnevio.visionscreening.database.DaoMaster;
import com.calnevio.visionscreening.database.DiopterCountDataDao;
import com.calnevio.visionscreening.database.LocalScreeningDataDao;
import com.calnevio.visionscreening.database.StudentDataDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the per-user database. An upgrade keeps the stored rows: tables that are missing are
 * created and columns that are missing are added to the existing tables.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Runs first so that a brand-new table already has all its columns, and addMissingColumns
        // then finds nothing to add for it.
        DaoMaster.createAllTables(db, true);
        addMissingColumns(db, DiopterCountDataDao.class);
        addMissingColumns(db, LocalScreeningDataDao.class);
        addMissingColumns(db, StudentDataDao.class);
    }

    private void addMissingColumns(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (Property property : config.properties) {
            if (!columns.contains(property.columnName)) {
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" "
                        + columnType(property.type));
            }
        }
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == float.class || type == double.class) {
            // Checked before isPrimitive because float and double are primitive too. SQLite needs
            // a non-null default to add a NOT NULL column, so existing rows receive 0.
            return "REAL NOT NULL DEFAULT 0";
        }
        if (type.isPrimitive()) {
            return "INTEGER NOT NULL DEFAULT 0";
        }
        return "INTEGER";
    }
}
