/*
 * Fills the spinal screen for one student with curvature types and grades, submits an untouched
 * form for a second student, and checks both upload bodies and the Mine row. Choosing a type
 * preselects grade 1, and grades within a group replace one another. A grade whose type is not
 * selected is not sent.
 */
package com.calnevio.visionscreening.module.physique.spinal;

import static com.calnevio.visionscreening.ScreeningSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.NewSelectView;
import com.calnevio.visionscreening.module.main.MainActivity;
import com.calnevio.visionscreening.module.physique.PhysiqueScreens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinalTest {

    /** Types with their grades for one student (a grade without a type is ignored), all normal for another. */
    @Test
    public void uploadsSpinalFindings() throws Exception {
        MainActivity main = PhysiqueScreens.startAsNurse();

        SpinalActivity boy = PhysiqueScreens.open(main, d -> d.spinalClick(null), "王小明", SpinalActivity.class);
        // Selecting the thoracic type alone preselects grade 1, which the next click replaces with
        // grade 3.
        click(boy, R.id.sv_thoracic_left_l_right_h);
        assertTrue(((NewSelectView) boy.findViewById(R.id.sv_thoracic_grade_1)).isSelected());
        click(boy, R.id.sv_thoracic_grade_3);
        // Grade 2 in the lt group is clicked without a type, and below spineWaistChest and its
        // level are still sent as 0.
        click(boy, R.id.sv_lt_grade_2);
        // The lumbar type is chosen with no grade click. It is sent as spineWaist 2, with level 1
        // coming from the preselected grade.
        click(boy, R.id.sv_lumbar_right_l_left_h);
        // Flat back together with a grade-2 bend is sent as spineFrontBack 1 with level 2.
        click(boy, R.id.sv_flat_back);
        click(boy, R.id.sv_bend_lumbar_grade_2);
        // Only one grade per group stays selected: grade 3 replaced grade 1.
        assertTrue(((NewSelectView) boy.findViewById(R.id.sv_thoracic_grade_3)).isSelected());
        assertFalse(((NewSelectView) boy.findViewById(R.id.sv_thoracic_grade_1)).isSelected());
        boy.findViewById(R.id.btn_commit).performClick();
        waitFor(boy::isFinishing);

        SpinalActivity girl = PhysiqueScreens.open(main, d -> d.spinalClick(null), "李华", SpinalActivity.class);
        girl.findViewById(R.id.btn_commit).performClick();
        waitFor(girl::isFinishing);

        List<JsonObject> sent = PhysiqueScreens.server.received("/v3/admin/disease/upload");
        assertEquals(2, sent.size());
        JsonObject spine = sent.get(0);
        // saveType 3 tags the spinal upload, and the first student's findings are at index 0.
        assertEquals(3, spine.get("saveType").getAsInt());
        assertEquals(1, spine.get("spineChest").getAsInt());
        assertEquals(3, spine.get("spineChestLevel").getAsInt());
        assertEquals(0, spine.get("spineWaistChest").getAsInt());
        assertEquals(0, spine.get("spineWaistChestLevel").getAsInt());
        assertEquals(2, spine.get("spineWaist").getAsInt());
        assertEquals(1, spine.get("spineWaistLevel").getAsInt());
        assertEquals(1, spine.get("spineFrontBack").getAsInt());
        assertEquals(2, spine.get("spineFrontBackLevel").getAsInt());
        // The second student's body carries card S2026002 and zeros for the type and level fields
        // checked here.
        assertEquals("S2026002", sent.get(1).get("studentCard").getAsString());
        assertEquals(0, sent.get(1).get("spineChest").getAsInt());
        assertEquals(0, sent.get(1).get("spineFrontBackLevel").getAsInt());

        // The second student's Mine row shows spinal as done even though every finding was left
        // normal, and caries as not done.
        View row = PhysiqueScreens.mineRow(main, "李华");
        assertEquals(row.getContext().getString(R.string.isVisionScreening), PhysiqueScreens.text(row, R.id.tvSpinal));
        assertEquals(row.getContext().getString(R.string.notVisionScreening), PhysiqueScreens.text(row, R.id.tvCaries));
    }

    private static void click(SpinalActivity screen, int id) {
        screen.findViewById(id).performClick();
    }
}
