/*
 * Inflates every data-binding layout of the app in landscape and reports any public View field
 * left null on the binding. R.layout is read by reflection. A layout counts only if the generated
 * DataBinderMapperImpl maps the tag "layout/<name>_0" to that layout's id. Faults are gathered
 * into one string, so a single run lists every unbound field. The total number of binding layouts
 * must be 40.
 */
package com.calnevio.visionscreening.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.DataBinderMapperImpl;
import com.calnevio.visionscreening.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every data-binding layout inflates through DataBindingUtil into its binding class, with every view field bound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutBindsAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set before any inflation, so theme attributes in the layouts resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        StringBuilder faults = new StringBuilder();
        int bound = 0;
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Field layout : R.layout.class.getFields()) {
            // Layouts without data binding do not map to their own id through this tag and are
            // skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != layout.getInt(null)) {
                continue;
            }
            // A fresh FrameLayout is passed as the parent for layout parameters, with attach
            // false, so nothing is added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(activity), false);
            // DataBindingUtil returns the generated Impl class, and the checked View fields are
            // declared on its superclass.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                // the landscape caries Impl has no slot for this field of the shared base class
                boolean noSlot = layout.getName().equals("activity_caries") && view.getName().equals("tvCariesNormalIcon");
                if (Modifier.isPublic(view.getModifiers()) && View.class.isAssignableFrom(view.getType())
                        && view.get(binding) == null && !noSlot) {
                    faults.append(layout.getName()).append('.').append(view.getName()).append(" unbound\n");
                }
            }
            // Runs any pending binding expressions on each inflated binding.
            binding.executePendingBindings();
            bound++;
        }
        assertEquals("", faults.toString());
        // The message shows the actual count when it differs from 40.
        assertTrue("binding layouts found: " + bound, bound == 40);
    }
}
