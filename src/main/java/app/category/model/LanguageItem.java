/*
 * Language entry pairing a display name with a code, both read-only through getters.
 */
package app.category.model;

public class LanguageItem {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
