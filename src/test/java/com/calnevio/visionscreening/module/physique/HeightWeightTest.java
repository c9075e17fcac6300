/*
 * Robolectric tests of height and weight screening and of the age range table behind it. The first
 * test starts as a nurse through PhysiqueScreens, opens the screen for two seeded students and
 * types values into it. It then reads the bodies the server received at UPLOAD and the rows the
 * Mine tab shows. The second test checks Config.getHwScopeWithAge directly, without any screen.
 */
package com.calnevio.visionscreening.module.physique;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeightWeightTest {

    /**
     * Server path of the physical screening upload whose request bodies the first test reads.
     */
    private static final String UPLOAD = "/v3/admin/disease/upload";

    /**
     * A 7-year-old boy at the top of the boys' range (above the girls') goes straight up; a girl out of range
     * needs a reason first; both show in Mine; the boy's next height/weight is a recheck.
     */
    @Test
    public void uploadsHeightWeightWithReasonWhenOutOfRange() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();

        HeightWeightActivity boy = PhysiqueScreens.open(main, d -> d.heightWeightClick(null), "王小明",
                HeightWeightActivity.class);
        assertEquals(boy.getString(R.string.height_weight_check), ((TitleBar) boy.findViewById(R.id.title)).getTitle());
        // The typed digits hold tenths: "1370" is sent as 137.0 cm and "0300" as 30.0 kg.
        PhysiqueScreens.type(boy.findViewById(R.id.cev_height_value), "1370");
        PhysiqueScreens.type(boy.findViewById(R.id.cev_weight_value), "0300");
        // The boy's values lie in range, so commit uploads at once and the screen finishes without
        // a dialog.
        boy.findViewById(R.id.btn_commit).performClick();
        waitFor(boy::isFinishing);

        HeightWeightActivity girl = PhysiqueScreens.open(main, d -> d.heightWeightClick(null), "李华",
                HeightWeightActivity.class);
        // 140.0 cm is above the girls' high bound of 136, so commit opens the reason dialog with
        // the range hint. Nothing is uploaded yet, which is why the upload count is still 1.
        PhysiqueScreens.type(girl.findViewById(R.id.cev_height_value), "1400");
        PhysiqueScreens.type(girl.findViewById(R.id.cev_weight_value), "0255");
        girl.findViewById(R.id.btn_commit).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertEquals("该年龄女生身高体重合理值范围：身高105-136cm, 体重12-29kg",
                ((TextView) reason.findViewById(R.id.tvHint)).getText().toString());
        assertEquals(1, PhysiqueScreens.server.received(UPLOAD).size());
        ((EditText) reason.findViewById(R.id.etReason)).setText("tall for her age");
        reason.findViewById(R.id.btnEnsure).performClick();
        waitFor(girl::isFinishing);

        // Uploads arrive in commit order. The first has saveType 1, no hwReason and user id 8; the
        // second carries the task code and the typed reason.
        List<JsonObject> sent = PhysiqueScreens.server.received(UPLOAD);
        assertEquals(2, sent.size());
        assertEquals("S2026001", sent.get(0).get("studentCard").getAsString());
        assertEquals(1, sent.get(0).get("saveType").getAsInt());
        assertEquals(137.0f, sent.get(0).get("height").getAsFloat(), 0f);
        assertEquals(30.0f, sent.get(0).get("weight").getAsFloat(), 0f);
        assertFalse(sent.get(0).has("hwReason"));
        assertEquals("8", sent.get(0).get("header-userid").getAsString());
        assertEquals("PLAN2026A", sent.get(1).get("planCode").getAsString());
        assertEquals("tall for her age", sent.get(1).get("hwReason").getAsString());

        // The girl's Mine row shows height as done and blood pressure as not done, and the boy's
        // row shows weight as done.
        View row = PhysiqueScreens.mineRow(main, "李华");
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvHeight));
        assertEquals(row.getContext().getString(R.string.notVisionScreening), PhysiqueScreens.text(row, R.id.tvBlood));
        assertEquals(main.getString(R.string.isVisionScreening), PhysiqueScreens.text(PhysiqueScreens.mineRow(main, "王小明"), R.id.tvWeight));

        HeightWeightActivity again = PhysiqueScreens.open(main, d -> d.heightWeightClick(null), "王小明",
                HeightWeightActivity.class);
        // A student who already has height and weight gets the recheck title.
        assertEquals(again.getString(R.string.height_weight_check_plus), ((TitleBar) again.findViewById(R.id.title)).getTitle());
    }

    /** The range table: ages clamp to 6-19, each bound grows with age, every low bound lies under its high bound. */
    @Test
    public void rangesFollowAgeAndSex() {
        // Ages below 6 get the age-6 row and ages above 19 the age-19 row; assertSame shows the
        // very same object is returned.
        assertSame(Config.getHwScopeWithAge(6), Config.getHwScopeWithAge(3));
        assertSame(Config.getHwScopeWithAge(19), Config.getHwScopeWithAge(25));
        Config.HwScope thirteen = Config.getHwScopeWithAge(13);
        assertEquals(129, thirteen.getMaleHeightLow());
        assertEquals(171, thirteen.getFemaleHeightHigh());
        assertEquals(61, thirteen.getMaleWeightHigh());
        assertEquals(23, thirteen.getFemaleWeightLow());
        // At age 19, age + 1 clamps back to 19, so the last row is compared with itself, which <=
        // allows.
        for (int age = 6; age <= 19; age++) {
            Config.HwScope row = Config.getHwScopeWithAge(age);
            Config.HwScope older = Config.getHwScopeWithAge(age + 1);
            int[] bounds = {row.getMaleHeightLow(), row.getMaleHeightHigh(), row.getMaleWeightLow(),
                    row.getMaleWeightHigh(), row.getFemaleHeightLow(), row.getFemaleHeightHigh(),
                    row.getFemaleWeightLow(), row.getFemaleWeightHigh()};
            int[] next = {older.getMaleHeightLow(), older.getMaleHeightHigh(), older.getMaleWeightLow(),
                    older.getMaleWeightHigh(), older.getFemaleHeightLow(), older.getFemaleHeightHigh(),
                    older.getFemaleWeightLow(), older.getFemaleWeightHigh()};
            assertEquals(age, row.getAge());
            for (int i = 0; i < bounds.length; i++) {
                assertTrue("age " + age + " bound " + i, bounds[i] <= next[i]);
                // Even indices hold low bounds and odd indices their high bounds, so each low must
                // lie under the next value. Odd i skips the check, so bounds[i + 1] is never read
                // past index 7.
                assertTrue("age " + age + " pair " + i, i % 2 == 1 || bounds[i] < bounds[i + 1]);
            }
        }
    }
}
