/*
 * Response wrapping a status string and the list of CategoryItem entries, both exposed only
 * through getters.
 */
package app.category.model;

import java.util.List;

public class MainCategoryResponse {
    private String status;
    private List<CategoryItem> data;

    public String getStatus() {
        return status;
    }

    public List<CategoryItem> getData() {
        return data;
    }
}
