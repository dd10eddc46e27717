package mo.gov.ssm.ssmic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section with a priority that collects lines of text.
 */
public class Notice {

    private int priority = -1;
    private String title = null;
    private List<String> lines = new ArrayList<>();

    /**
     * Notices made here get priority 99999. A Notice built directly keeps -1.
     */
    public static Notice create(String title) {
        Notice section = new Notice();
        section.setPriority(99999);
        section.setTitle(title);
        return section;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null when no title has been set.
     */
    @Override
    public String toString() {
        return getTitle();
    }
}
