// Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem: an expandable parent row holding sub-items of type T (the library is not served by Maven Central).
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
