/*
 * Match schedule entry holding an id, both team names and image references, a match type and a
 * date, all read-only.
 */
package app.category.model;

public class ScheduleItem {
    /**
     * The id is a boxed Integer, so it can be null when unset.
     */
    private Integer id;
    private String team1Name;
    private String team2Name;
    private String teamOneImage;
    private String teamTwoImage;
    private String matchType;
    /**
     * The date stays a raw string; no parsing or format is applied here.
     */
    private String date;

    public Integer getId() {
        return id;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeamOneImage() {
        return teamOneImage;
    }

    public String getTeamTwoImage() {
        return teamTwoImage;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getDate() {
        return date;
    }
}
