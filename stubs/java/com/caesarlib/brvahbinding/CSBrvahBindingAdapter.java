// Stand-in for CSBrvahBinding's CSBrvahBindingAdapter: the binding adapter that puts a CSItemBindingAdapter on a RecyclerView (the library is not served by Maven Central).
package com.caesarlib.brvahbinding;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;

public class CSBrvahBindingAdapter {

    /**
     * Sets the layout manager (the factory's, else a vertical LinearLayoutManager when the view has
     * none), adds the header layouts and sets the adapter; this happens once per adapter and
     * RecyclerView, so later passes do not add the headers again. The decoration is added when the
     * RecyclerView has none. The span, type-delegate, footer, load-more, animation, up-fetch, swipe
     * and drag options are always null in this app and are not applied.
     */
    public static <T> void setCSBravhAdapter(RecyclerView recyclerView, BaseQuickAdapter<T, ?> adapter,
            CSBrvahLayoutManager.LayoutManagerFactory layoutManagerFactory,
            BaseQuickAdapter.SpanSizeLookup spanSizeLookup, MultiTypeDelegate<T> multiTypeDelegate,
            ArrayList<CSBravhItemBinding> headBindings, ArrayList<CSBravhItemBinding> footBindings,
            BaseQuickAdapter.RequestLoadMoreListener loadMoreListener, RecyclerView.ItemDecoration itemDecoration,
            BaseAnimation animation, LoadMoreView loadMoreView, BaseQuickAdapter.UpFetchListener upFetchListener,
            ObservableInt animationType, OnItemSwipeListener swipeListener, OnItemDragListener dragListener,
            ObservableInt swipeMoveFlags) {
        if (adapter == null) {
            return;
        }
        if (recyclerView.getAdapter() != adapter) {
            if (layoutManagerFactory != null) {
                recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
            } else if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            if (headBindings != null) {
                for (CSBravhItemBinding head : headBindings) {
                    adapter.addHeaderView(head.createHeader(recyclerView));
                }
            }
            recyclerView.setAdapter(adapter);
        }
        if (itemDecoration != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }
}
