package mo.gov.ssm.ssmic.model;

/**
 * A menu link from the server: its icon, title, link and link category, and whether it needs the
 * government login. Strings start null and govLogin starts at 0.
 */
public class Clinic {

    private String icon;
    private String link;
    private String linkCategory;
    private String title;
    private int govLogin;

    public int getGovLogin() {
        return govLogin;
    }

    public void setGovLogin(int value) {
        govLogin = value;
    }

    public void setIcon(String value) {
        icon = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setLink(String value) {
        link = value;
    }

    public String getLink() {
        return link;
    }

    public void setLinkCategory(String value) {
        linkCategory = value;
    }

    public String getLinkCategory() {
        return linkCategory;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getTitle() {
        return title;
    }

}
