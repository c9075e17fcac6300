/*
 * A callback for list content changes: a whole change, or a range changed, inserted, moved or
 * removed, each passed the sender.
 */
package com.calnevio.visionscreening.common.adapter.rv;

public interface IDataChangeCallback<T> {

    void onChanged(T sender);

    void onItemRangeChanged(T sender, int positionStart, int itemCount);

    void onItemRangeInserted(T sender, int positionStart, int itemCount);

    void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount);

    void onItemRangeRemoved(T sender, int positionStart, int itemCount);
}
