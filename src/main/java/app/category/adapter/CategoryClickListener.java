/*
 * Handles a tap on a category row. It reports the item's id to the adapter's listener, marks that
 * row's position as selected and redraws every row so only that row shows the highlight colour.
 */
package app.category.adapter;

import android.view.View;

import app.category.model.CategoryItem;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryNameAdapter adapter;
    public final CategoryItem item;
    public final int position;

    public CategoryClickListener(CategoryNameAdapter adapter, CategoryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCategoryClick(String.valueOf(item.getId()));
        adapter.selected = position;
        adapter.notifyDataSetChanged();
    }
}
