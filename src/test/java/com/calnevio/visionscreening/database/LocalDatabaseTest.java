/*
 * Checks the per-user GreenDao database the way the task download, the uploads and the Mine tab
 * use it. The database file is named from the current user's id, so the user must be set before
 * initGreenDao runs. Bulk writes replace students by card number. The unuploaded query returns
 * only measured students whose results are not yet sent. Local screening log entries are filtered
 * by a type number.
 */
package com.calnevio.visionscreening.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.UserBean;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;
import com.calnevio.visionscreening.database.entity.StudentData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The per-user database as the task download, the uploads and the Mine tab use it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * Builds a student with fixed grade and class names, so rows differ only by card number and
     * name.
     */
    private static StudentData student(String cardNo, String name) {
        StudentData data = new StudentData();
        data.setCardNo(cardNo);
        data.setStudentName(name);
        data.setGradeName("一年级");
        data.setClazzName("1班");
        return data;
    }

    @Test
    public void studentsByCardNumberUnuploadedResultsAndScreeningLog() throws Exception {
        UserBean user = new UserBean();
        user.id = 42L;
        DataCenter.getInstance().setCurrentUser(user);
        // User id 42 makes the database file "42Screening.db", which the next line checks on disk.
        GreenDao.get().initGreenDao(RuntimeEnvironment.getApplication());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("42Screening.db").exists());

        // waitForCompletion blocks until the asynchronous write ends, so the second write and the
        // count see its rows.
        GreenDaoManager.updateOrInsertAll(Arrays.asList(student("C1", "A"), student("C2", "B"))).waitForCompletion();
        StudentData measured = student("C1", "A");
        measured.nakedVisionLeft = 4.8f;
        measured.isVisionScreening = 1;
        measured.isVisionUpdate = false;
        // a second download of the same cards replaces the rows by card number instead of adding rows
        GreenDaoManager.updateOrInsertAll(Arrays.asList(measured, student("C2", "B"))).waitForCompletion();
        // After two downloads of cards C1 and C2 there are still 2 rows, not 4.
        assertEquals(2, GreenDaoManager.queryAll(StudentData.class).size());

        // Only C1 qualifies: it has isVisionScreening 1 and isVisionUpdate false, and its stored
        // left naked vision 4.8 comes back.
        List<StudentData> unuploaded = GreenDaoManager.queryUnUpdateStudent(true);
        assertEquals(1, unuploaded.size());
        assertEquals(4.8f, unuploaded.get(0).nakedVisionLeft, 0f);
        assertTrue(GreenDaoManager.queryUnUpdateStudent(false).isEmpty());

        // One log entry is saved with type 0 and one with type 1. Each type query returns only its
        // own entry, and type 3 returns none.
        GreenDaoManager.saveLocalScreeningData(measured, 0);
        GreenDaoManager.saveLocalScreeningData(measured, 1);
        List<LocalScreeningData> vision = GreenDaoManager.queryScreeningStudent(0);
        assertEquals(1, vision.size());
        assertEquals("A", vision.get(0).getStudentName());
        assertEquals(1, GreenDaoManager.queryScreeningStudent(1).size());
        assertTrue(GreenDaoManager.queryScreeningStudent(3).isEmpty());
    }
}
