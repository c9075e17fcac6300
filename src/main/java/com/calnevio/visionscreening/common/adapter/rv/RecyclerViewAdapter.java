/*
 * Static view helpers. One gives a RecyclerView a non-reversed linear layout of the given
 * orientation plus an adapter; the others set an ImageView image resource or a RoundProgressBar
 * progress.
 */
package com.calnevio.visionscreening.common.adapter.rv;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.roundprogressbar.RoundProgressBar;

public class RecyclerViewAdapter {

    public static void setRecyclerView(RecyclerView rl, int rl_orientation, BaseBindingDataAdapter bindingDataAdapter) {
        rl.setLayoutManager(new LinearLayoutManager(rl.getContext(), rl_orientation, false));
        rl.setAdapter(bindingDataAdapter);
    }

    public static void setImageSrc(ImageView iv, int ivSrc) {
        iv.setImageResource(ivSrc);
    }

    /**
     * Shares its name with the ImageView overload, and the argument types pick which one runs.
     */
    public static void setImageSrc(RoundProgressBar iv, float ivSrc) {
        iv.setCurrentProgress(ivSrc);
    }
}
