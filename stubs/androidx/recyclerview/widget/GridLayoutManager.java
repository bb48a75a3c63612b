package androidx.recyclerview.widget;

/** Stand-in for androidx's grid layout manager (see RecyclerView): two columns. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager() {
        super(2);
    }
}
