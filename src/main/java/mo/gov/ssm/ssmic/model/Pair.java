/*
 * Holds two strings, first and second, each null until set; nothing links them beyond this object.
 */
package mo.gov.ssm.ssmic.model;

public class Pair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
