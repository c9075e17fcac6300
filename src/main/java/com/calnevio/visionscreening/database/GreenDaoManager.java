/*
 * Static helpers that run the app's screening queries and writes through the session held by
 * GreenDao, so GreenDao must be initialised first. The query helpers build greenDAO conditions on
 * the student, screening and diopter tables. Three of the student queries also filter on a task
 * data version read from user-scoped preferences. Write helpers either call the session directly,
 * returning 0 or doing nothing when no session exists, or start an async session that runs the
 * batch in a transaction.
 */
package com.calnevio.visionscreening.database;

import com.calnevio.base.util.CommonDateUtil;
import com.calnevio.base.util.SPUtils;
import com.calnevio.visionscreening.database.entity.DiopterCountData;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;
import com.calnevio.visionscreening.database.entity.StudentData;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GreenDaoManager {

    // type: 0 = vision, 1 = diopter, 3 = axial, otherwise physique
    public static List<LocalScreeningData> queryScreeningStudent(int type) {
        // Type 2 matches none of the flag branches, so it selects rows with PhysiqueType above 0,
        // as any other unlisted value does; results come newest VisionCheckTime first.
        WhereCondition condition;
        if (type == 0) {
            condition = LocalScreeningDataDao.Properties.IsVisionScreening.eq(1);
        } else if (type == 1) {
            condition = LocalScreeningDataDao.Properties.IsDiopterScreening.eq(1);
        } else if (type == 3) {
            condition = LocalScreeningDataDao.Properties.IsAxialScreening.eq(1);
        } else {
            condition = LocalScreeningDataDao.Properties.PhysiqueType.gt(0);
        }
        return GreenDao.get().getDaoSession().queryBuilder(LocalScreeningData.class).where(condition).orderDesc(LocalScreeningDataDao.Properties.VisionCheckTime).list();
    }

    public static LocalScreeningData queryStudentByCardId(String cardId) {
        // unique() returns null when no row has this card number and throws when more than one
        // does.
        return GreenDao.get().getDaoSession().queryBuilder(LocalScreeningData.class)
                .where(LocalScreeningDataDao.Properties.CardNo.eq(cardId)).unique();
    }

    public static DiopterCountData queryDiopterCountByCardId(String cardId, String planCode) {
        // Both the card number and the plan code must match, and unique() returns null when no row
        // has that pair.
        return GreenDao.get().getDaoSession().queryBuilder(DiopterCountData.class)
                .where(DiopterCountDataDao.Properties.CardNo.eq(cardId), DiopterCountDataDao.Properties.PlanCode.eq(planCode))
                .unique();
    }

    public static void saveLocalScreeningData(StudentData studentData, int type) {
        if (studentData == null) {
            return;
        }
        // An existing row for the card keeps its stored name, grade, class and sex, and only its
        // check time is refreshed; a new row copies these fields from the student.
        LocalScreeningData screeningData = queryStudentByCardId(studentData.cardNo);
        if (screeningData != null) {
            screeningData.visionCheckTime = CommonDateUtil.getCurrentDate();
        } else {
            screeningData = new LocalScreeningData();
            screeningData.cardNo = studentData.cardNo;
            screeningData.visionCheckTime = CommonDateUtil.getCurrentDate();
            screeningData.studentName = studentData.studentName;
            screeningData.gradeName = studentData.gradeName;
            screeningData.className = studentData.className;
            screeningData.sex = studentData.sex;
        }
        // Flags are only ever set to 1 here, never cleared, so a student screened for vision and
        // later for diopter ends up with both flags; type 2 or any other value sets no flag and
        // only records the time.
        if (type == 0) {
            screeningData.isVisionScreening = 1;
        } else if (type == 1) {
            screeningData.isDiopterScreening = 1;
        } else if (type == 3) {
            screeningData.isAxialScreening = 1;
        }

        // Uses insertOrReplace, so a conflict on the table's key or unique constraints replaces
        // the existing row instead of failing.
        GreenDaoManager.insertOrUpdate(screeningData);
    }

    public static List<StudentData> queryCheckScreeningStudent(Boolean isScreen, boolean isVision, String gradeName, String clazzName) {
        // Restricts the results to rows whose DataVersion equals the stored task_data_version.
        int taskDataVersion = SPUtils.getInstanceWithUser().getInt("task_data_version");
        // A null isScreen drops the screening filter and ignores isVision; true matches the chosen
        // flag equal to 1 and false equal to 0. For example, isScreen=false with isVision=true
        // lists the class's students whose IsVisionScreening is 0.
        if (isScreen == null) {
            return GreenDao.get().getDaoSession().queryBuilder(StudentData.class)
                    .where(StudentDataDao.Properties.GradeName.eq(gradeName), StudentDataDao.Properties.ClazzName.eq(clazzName),
                            StudentDataDao.Properties.DataVersion.eq(taskDataVersion))
                    .orderDesc(StudentDataDao.Properties.VisionCheckTime).list();
        } else {
            Property property = isVision ? StudentDataDao.Properties.IsVisionScreening : StudentDataDao.Properties.IsDiopterScreening;
            return GreenDao.get().getDaoSession().queryBuilder(StudentData.class)
                    .where(property.eq(isScreen ? 1 : 0), StudentDataDao.Properties.GradeName.eq(gradeName), StudentDataDao.Properties.ClazzName.eq(clazzName),
                            StudentDataDao.Properties.DataVersion.eq(taskDataVersion))
                    .orderDesc(StudentDataDao.Properties.VisionCheckTime).list();
        }
    }

    public static List<StudentData> queryStudentByStudentName(String name) {
        int taskDataVersion = SPUtils.getInstanceWithUser().getInt("task_data_version");
        // The name is wrapped in % on both sides for a substring LIKE match, so 'an' also finds
        // longer names that contain it; a % or _ inside the name acts as a wildcard too.
        return GreenDao.get().getDaoSession().queryBuilder(StudentData.class)
                .where(StudentDataDao.Properties.StudentName.like("%" + name + "%"), StudentDataDao.Properties.DataVersion.eq(taskDataVersion))
                .list();
    }

    public static long queryScreeningStudentNo(boolean isVision) {
        int taskDataVersion = SPUtils.getInstanceWithUser().getInt("task_data_version");
        Property property = isVision ? StudentDataDao.Properties.IsVisionScreening : StudentDataDao.Properties.IsDiopterScreening;
        // count() returns the number of matching rows without loading them.
        return GreenDao.get().getDaoSession().queryBuilder(StudentData.class).where(
                property.eq(1), StudentDataDao.Properties.DataVersion.eq(taskDataVersion)).count();
    }

    public static List<StudentData> queryUnUpdateStudent() {
        QueryBuilder queryBuilder = GreenDao.get().getDaoSession().queryBuilder(StudentData.class);
        // The OR selects students with either update flag false, and there is no version filter,
        // so rows from every data version are included.
        queryBuilder.where(queryBuilder.or(StudentDataDao.Properties.IsVisionUpdate.eq(false),
                StudentDataDao.Properties.IsDiopterUpdate.eq(false)));
        return queryBuilder.list();
    }

    public static List<StudentData> queryUnUpdateStudent(boolean isVision) {
        // Picks one update flag and returns every student row where it is false, across all data
        // versions.
        Property property = isVision ? StudentDataDao.Properties.IsVisionUpdate : StudentDataDao.Properties.IsDiopterUpdate;
        return GreenDao.get().getDaoSession().queryBuilder(StudentData.class)
                .where(property.eq(false)).list();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 创建操作
    ///////////////////////////////////////////////////////////////////////////
    public static <T> long insert(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return 0;
        }
        // The session chooses the DAO registered for t's class and returns the new row id.
        return GreenDao.get().getDaoSession().insert(t);
    }

    public static AsyncOperation updateOrInsertAll(List<StudentData> datas) {
        // Returns at once, while greenDAO's async worker replaces the whole list in one
        // transaction; the caller follows its progress through the returned AsyncOperation.
        return GreenDao.get().getDaoSession().startAsyncSession().insertOrReplaceInTx(StudentData.class, datas);
    }

    public static AsyncOperation updateAllTx(List<StudentData> datas) {
        // Uses the same asynchronous transaction pattern, but updateInTx issues updates by key and
        // inserts nothing.
        return GreenDao.get().getDaoSession().startAsyncSession().updateInTx(StudentData.class, datas);
    }

    public static <T> long insertOrUpdate(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return 0;
        }
        return GreenDao.get().getDaoSession().insertOrReplace(t);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 删除操作
    ///////////////////////////////////////////////////////////////////////////
    public static <T> void delete(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }
        // The DAO is chosen by the entity's class, and greenDAO deletes the row by the entity's
        // key.
        GreenDao.get().getDaoSession().delete(t);
    }

    public static <T> void deleteAll() {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }
        // Empties only the student table; the screening and diopter tables keep their rows.
        GreenDao.get().getDaoSession().getStudentDataDao().deleteAll();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 更新操作
    ///////////////////////////////////////////////////////////////////////////
    public static <T> void updateAll(List<T> list) {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            // Each entity is updated with its own statement rather than in one transaction, so a
            // failure partway through leaves the earlier updates applied.
            for (T t : list) {
                GreenDao.get().getDaoSession().update(t);
            }
        }
    }

    public static <T> void update(T t) {
        if (GreenDao.get().getDaoSession() == null) {
            return;
        }
        GreenDao.get().getDaoSession().update(t);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 查询操作
    ///////////////////////////////////////////////////////////////////////////
    public static <T> List<T> queryId(Class<T> cls, int id) {
        if (GreenDao.get().getDaoSession() == null) {
            return null;
        }
        // The id is passed as a string bind argument to the WHERE clause that greenDAO appends to
        // its SELECT; the result is null when there is no session and an empty list when no row
        // matches.
        return GreenDao.get().getDaoSession().queryRaw(cls, " where _id = ?", id + "");
    }

    public static <T> List<T> queryAll(Class<T> cls) {
        if (GreenDao.get().getDaoSession() == null) {
            return null;
        }
        // loadAll reads every row of the class's table, and like queryId it returns null rather
        // than an empty list when no session exists.
        return GreenDao.get().getDaoSession().loadAll(cls);
    }
}
