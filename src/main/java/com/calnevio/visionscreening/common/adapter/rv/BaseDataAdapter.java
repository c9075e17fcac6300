package com.calnevio.visionscreening.common.adapter.rv;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of M that subclasses fill and bind.
 */
public abstract class BaseDataAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<M> mItems = new ArrayList<>();
}
