package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx's grid layout manager (see RecyclerView): spanCount columns. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
