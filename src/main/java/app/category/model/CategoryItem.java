/*
 * Category entry with a numeric id and a display name, exposed read-only through getters.
 */
package app.category.model;

public class CategoryItem {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
