// Stand-in for CSBrvahBinding's CSBrvahLayoutManager: the factory type for a list's layout manager (the library is not served by Maven Central).
package com.caesarlib.brvahbinding;

import androidx.recyclerview.widget.RecyclerView;

public class CSBrvahLayoutManager {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
