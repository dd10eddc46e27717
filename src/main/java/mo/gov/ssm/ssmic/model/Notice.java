package mo.gov.ssm.ssmic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An enquiry category: its id, its name and its e-mail addresses.
 */
public class Notice {

    private int id = -1;
    private String name = null;
    private List<String> emails = new ArrayList<>();

    /**
     * Notices made here get id 99999. A Notice built directly keeps -1.
     */
    public static Notice create(String title) {
        Notice category = new Notice();
        category.setId(99999);
        category.setName(title);
        return category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void addEmail(String line) {
        emails.add(line);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null when no name has been set.
     */
    @Override
    public String toString() {
        return getName();
    }
}
