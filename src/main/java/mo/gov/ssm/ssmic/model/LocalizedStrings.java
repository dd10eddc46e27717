package mo.gov.ssm.ssmic.model;

/**
 * ER waiting figures with three slots each, one per triage level from II to IV (index 0 to 2).
 * Unset slots are null, and an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
 */
public class LocalizedStrings {
    private String logTime;
    private String[] handlingCounts;
    private String[] waitingCounts;
    private String[] registrationTimes;

    public LocalizedStrings() {
        this.handlingCounts = new String[3];
        this.waitingCounts = new String[3];
        this.registrationTimes = new String[3];
    }

    public String getHandlingCount(int level) {
        return this.handlingCounts[level];
    }

    public void setHandlingCount(int level, String count) {
        this.handlingCounts[level] = count;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getRegistrationTime(int level) {
        return this.registrationTimes[level];
    }

    public void setRegistrationTime(int level, String time) {
        this.registrationTimes[level] = time;
    }

    public String getWaitingCount(int level) {
        return this.waitingCounts[level];
    }

    public void setWaitingCount(int level, String count) {
        this.waitingCounts[level] = count;
    }
}
