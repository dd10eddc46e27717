package mo.gov.ssm.ssmic.model;

/**
 * Each text has three slots, indexed by lang 0 to 2. Unset slots are null, and an index outside 0
 * to 2 throws ArrayIndexOutOfBoundsException.
 */
public class LocalizedStrings {
    private String title;
    private String[] names;
    private String[] descriptions;
    private String[] labels;

    public LocalizedStrings() {
        this.names = new String[3];
        this.descriptions = new String[3];
        this.labels = new String[3];
    }

    public String getName(int lang) {
        return this.names[lang];
    }

    public void setName(int lang, String name) {
        this.names[lang] = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel(int lang) {
        return this.labels[lang];
    }

    public void setLabel(int lang, String label) {
        this.labels[lang] = label;
    }

    public String getDescription(int lang) {
        return this.descriptions[lang];
    }

    public void setDescription(int lang, String description) {
        this.descriptions[lang] = description;
    }
}
