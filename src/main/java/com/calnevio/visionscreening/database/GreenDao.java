/*
 * Keeps one process-wide database session, created lazily through a holder class. initGreenDao
 * rebuilds it: it closes any earlier helper and opens a per-user database file whose name starts
 * with the current user's id. getDaoSession returns null until initGreenDao has run.
 */
package com.calnevio.visionscreening.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.database.update.MyOpenHelper;

public class GreenDao {

    private DaoSession  daoSession;

    private MyOpenHelper openHelper;

    private GreenDao() {

    }

    public void initGreenDao(Context context) {
        // Closing the previous helper before opening another releases the earlier user's database
        // file.
        if (openHelper != null) {
            openHelper.close();
        }
        MyOpenHelper helper = new MyOpenHelper(context, DataCenter.getInstance().getCurrentUser().id + "Screening.db");//这里设置数据库名字
        openHelper = helper;
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    private static class SingletonInstance {
        private static GreenDao INSTANCE = new GreenDao();
    }

    public static GreenDao get() {
        return SingletonInstance.INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
