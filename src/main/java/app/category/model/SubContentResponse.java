/*
 * Response whose data is a list of Content groups, each holding its own list of SubContentItem
 * entries.
 */
package app.category.model;

import java.util.List;

public class SubContentResponse {
    private String status;
    private List<Content> data;

    public String getStatus() {
        return status;
    }

    public List<Content> getData() {
        return data;
    }

    /**
     * Nested group whose items list is a public field with no getter.
     */
    public static class Content {
        public List<SubContentItem> items;
    }
}
