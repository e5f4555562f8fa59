/*
 * Callback contract for a match click, passing that match's id string.
 */
package app.category.listener;

public interface ScheduleListener {
    void onMatchClick(String matchId);
}
