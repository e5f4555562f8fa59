/*
 * Grid scroll listener that calls onLoadMore with the current item count once a downward scroll
 * reveals the last item; subclasses supply the loading.
 */
package app.core.category.api;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // dy > 0 limits this to downward scrolls; with 20 items it fires when position 19 is
        // visible, and can fire again on each further scroll event until more items arrive.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() == totalItemCount - 1) {
            onLoadMore(totalItemCount);
        }
    }

    protected abstract void onLoadMore(int totalItemCount);
}
