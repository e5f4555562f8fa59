/*
 * Response body carrying a single message string, readable but not settable from code.
 */
package app.category.model;

public class DialogResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
