package mo.gov.ssm.ssmic.model;

/**
 * The last backup on the server. loginId and lastBackupDate are fixed at construction. Only the
 * data can change.
 */
public class Measurement {
    private String loginId;
    private String data;
    private String lastBackupDate;

    public Measurement(String loginId, String data, String lastBackupDate) {
        this.loginId = loginId;
        setData(data);
        this.lastBackupDate = lastBackupDate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLastBackupDate() {
        return lastBackupDate;
    }

    /**
     * False for both null data and empty data.
     */
    public boolean hasData() {
        return data != null && data.length() > 0;
    }
}
