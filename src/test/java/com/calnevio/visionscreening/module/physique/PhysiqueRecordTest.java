/*
 * Checks that physique uploads for one student merge into a single local GreenDao record. A record
 * with the vision flag set is seeded, then height/weight and spinal results are committed through
 * their screens. The record's physique bit mask, its vision flag and the Mine tab's row are then
 * read back.
 */
package com.calnevio.visionscreening.module.physique;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.physique.spinal.SpinalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhysiqueRecordTest {

    /** Each physique upload sets its own bit in the student's one local record and keeps what was there. */
    @Test
    public void uploadsMarkTheirBitsInOneRecord() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();
        // The vision flag is seeded before any upload, so the later asserts can show that physique
        // uploads update this record instead of replacing it.
        LocalScreeningData vision = new LocalScreeningData();
        vision.setCardNo("S2026001");
        vision.setStudentName("王小明");
        vision.setIsVisionScreening(1);
        GreenDaoManager.insertOrUpdate(vision);

        HeightWeightActivity heightWeight = PhysiqueScreens.open(main, d -> d.heightWeightClick(null), "王小明",
                HeightWeightActivity.class);
        // type puts one character in each EditText box of the input, so each four-character string
        // fills four boxes in order.
        PhysiqueScreens.type(heightWeight.findViewById(R.id.cev_height_value), "1250");
        PhysiqueScreens.type(heightWeight.findViewById(R.id.cev_weight_value), "0250");
        heightWeight.findViewById(R.id.btn_commit).performClick();
        // Waiting for the first screen to finish keeps the two uploads in order, so the spinal
        // screen opens only after height/weight has closed.
        waitFor(heightWeight::isFinishing);
        SpinalActivity spinal = PhysiqueScreens.open(main, d -> d.spinalClick(null), "王小明", SpinalActivity.class);
        spinal.findViewById(R.id.btn_commit).performClick();
        waitFor(spinal::isFinishing);

        LocalScreeningData record = GreenDaoManager.queryStudentByCardId("S2026001");
        // Two uploads ran, so 0b1001 (9) has two bits set, 1 and 8, and the two bits between them
        // stay clear.
        assertEquals(0b1001, record.getPhysiqueType());
        assertEquals(1, record.getIsVisionScreening());
        View row = PhysiqueScreens.mineRow(main, "王小明");
        // The Mine row has one status text per physique screen. The two uploaded columns show the
        // isVisionScreening string and the other two show notVisionScreening.
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvHeight));
        assertEquals(row.getContext().getString(R.string.notVisionScreening), PhysiqueScreens.text(row, R.id.tvBlood));
        assertEquals(row.getContext().getString(R.string.notVisionScreening), PhysiqueScreens.text(row, R.id.tvCaries));
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvSpinal));
    }
}
