/*
 * Implements the screening progress binding. The constructor maps the inflated layout into an
 * array of four views, hands them to the parent and marks the binding dirty. Setting the view
 * model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the object lock, reads the adapter, item decoration and head
 * bindings from the view model, and passes them to CSBrvahBindingAdapter.setCSBravhAdapter for the
 * RecyclerView. No observable fields are tracked, so only setViewModel, setVariable or
 * invalidateAll lead to a rebind.
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public class ActivityScreeningProgressBindingImpl extends ActivityScreeningProgressBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tlVisRef, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScreeningProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array, one slot for each of the view indices 0 to 3
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScreeningProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[2]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the RecyclerView removes the markers mapBindings used
        // to find them.
        this.mboundView0.setTag(null);
        this.rcyScreeningProgress.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pushes the view model state, even a
        // null one, into the RecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces a pending 0x1 bit. This loses nothing,
                // because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed, whichever bit set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised. Any other id leaves the binding untouched and returns
        // false, so the caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The lock keeps this OR from racing with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 6, the same id setVariable accepts, before asking for a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during binding sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding> viewModelGetHeadBinding = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.calnevio.visionscreening.bean.ScreeningProgressBean, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three values stay null and are still passed on, so
                // the list is configured with no adapter, decoration or head bindings.
                if (viewModel != null) {
                    // read viewModel.bindingAdapter
                    viewModelBindingAdapter = viewModel.bindingAdapter;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.itemDecoration;
                    // read viewModel.getHeadBinding()
                    viewModelGetHeadBinding = viewModel.getHeadBinding();
                }
        }
        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // the adapter call runs even before setViewModel. After setViewModel alone the flags are
        // 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every option except the adapter, head bindings and item decoration is passed as a
            // literal null; only those three come from the view model.
            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyScreeningProgress, viewModelBindingAdapter
                        , (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null
                        , (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null
                        , (com.chad.library.adapter.base.util.MultiTypeDelegate) null
                        , viewModelGetHeadBinding
                        , (java.util.ArrayList) null
                        , (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null
                        , viewModelItemDecoration
                        , (com.chad.library.adapter.base.animation.BaseAnimation) null
                        , (com.chad.library.adapter.base.loadmore.LoadMoreView) null
                        , (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null
                        , (androidx.databinding.ObservableInt) null
                        , (com.chad.library.adapter.base.listener.OnItemSwipeListener) null
                        , (com.chad.library.adapter.base.listener.OnItemDragListener) null
                        , (androidx.databinding.ObservableInt) null);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
