/*
 * Parses dotted text into major, minor and patch numbers and compares them in that order. "2.10"
 * sorts after "2.9" because minor 10 minus 9 is positive.
 */
package mo.gov.ssm.ssmic.model;

public class Version implements Comparable<Version> {
    private int major;
    private int minor;
    private int patch;
    private String versionText;

    public Version(String version) {
        this.versionText = version;
        this.major = 0;
        this.minor = 0;
        this.patch = 0;
        // split takes a regex, hence the escaped dot. Missing parts stay 0, parts past the third
        // are ignored, and a non-numeric part throws NumberFormatException.
        String[] parts = version.split("\\.");
        if(parts.length > 0) {
            this.major = Integer.parseInt(parts[0]);
        }

        if(parts.length > 1) {
            this.minor = Integer.parseInt(parts[1]);
        }

        if(parts.length > 2) {
            this.patch = Integer.parseInt(parts[2]);
        }

    }

    public int compareTo(Version other) {
        int result = this.major - other.major;
        if(result == 0) {
            result = this.minor - other.minor;
        }

        if(result == 0) {
            result = this.patch - other.patch;
        }

        return result;
    }

    public String toString() {
        // Returns the text as given, so "1.0" and "1.0.0" compare as 0 yet print differently.
        return this.versionText;
    }
}
