/*
 * Builds one greenDAO session over a database, with a private copy of each of the three table
 * configurations and one DAO per entity table. The constructor clones each config from the shared
 * map and gives it an identity scope of the requested type. It then builds the DAO on that config
 * and registers the DAO under its entity class, so the session's generic insert, update, delete
 * and query calls can find the right DAO. clear() empties the three caches, and the getters hand
 * out the DAOs directly.
 */
package com.calnevio.visionscreening.database;

import com.calnevio.visionscreening.database.entity.DiopterCountData;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;
import com.calnevio.visionscreening.database.entity.StudentData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session that knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig diopterCountDataDaoConfig;
    private final DaoConfig localScreeningDataDaoConfig;
    private final DaoConfig studentDataDaoConfig;

    private final DiopterCountDataDao diopterCountDataDao;
    private final LocalScreeningDataDao localScreeningDataDao;
    private final StudentDataDao studentDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so two sessions built from the same
        // map never share cached entities.
        diopterCountDataDaoConfig = daoConfigMap.get(DiopterCountDataDao.class).clone();
        diopterCountDataDaoConfig.initIdentityScope(type);

        localScreeningDataDaoConfig = daoConfigMap.get(LocalScreeningDataDao.class).clone();
        localScreeningDataDaoConfig.initIdentityScope(type);

        studentDataDaoConfig = daoConfigMap.get(StudentDataDao.class).clone();
        studentDataDaoConfig.initIdentityScope(type);

        diopterCountDataDao = new DiopterCountDataDao(diopterCountDataDaoConfig, this);
        localScreeningDataDao = new LocalScreeningDataDao(localScreeningDataDaoConfig, this);
        studentDataDao = new StudentDataDao(studentDataDaoConfig, this);

        registerDao(DiopterCountData.class, diopterCountDataDao);
        registerDao(LocalScreeningData.class, localScreeningDataDao);
        registerDao(StudentData.class, studentDataDao);
    }
    
    /**
     * Drops the cached entities of all three tables, so later loads read rows again instead of
     * returning instances cached earlier.
     */
    public void clear() {
        diopterCountDataDaoConfig.clearIdentityScope();
        localScreeningDataDaoConfig.clearIdentityScope();
        studentDataDaoConfig.clearIdentityScope();
    }

    public DiopterCountDataDao getDiopterCountDataDao() {
        return diopterCountDataDao;
    }

    public LocalScreeningDataDao getLocalScreeningDataDao() {
        return localScreeningDataDao;
    }

    public StudentDataDao getStudentDataDao() {
        return studentDataDao;
    }

}
