/*
 * Callback contract for a category click, passing the clicked category's id string.
 */
package app.category.listener;

public interface CategoryListener {
    void onCategoryClick(String categoryId);
}
