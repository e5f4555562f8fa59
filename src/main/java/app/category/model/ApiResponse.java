/*
 * Response body holding a status string and a list of schedule items.
 */
package app.category.model;

import java.util.List;

public class ApiResponse {
    public String status;
    public List<ScheduleItem> data;
}
