/*
 * Content entry of a type, title and value, all strings read through getters; nothing here
 * interprets the type.
 */
package app.category.model;

public class SubContentItem {
    private String type;
    private String title;
    private String value;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
