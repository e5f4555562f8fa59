/*
 * Holds a language-list answer: its status string and its list of language items.
 */
package app.category.model;

import java.util.List;

public class LanguageListResponse {
    private String status;
    private List<LanguageItem> data;

    public String getStatus() {
        return status;
    }

    public List<LanguageItem> getData() {
        return data;
    }
}
