/*
 * Callback contract for a language choice, passing the clicked language's id.
 */
package app.category.listener;

public interface LanguageListener {
    void onLanguageClick(String langId);
}
