// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: a type only, the app always passes null for it (the library is not served by Maven Central).
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
