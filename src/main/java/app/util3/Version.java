/*
 * Holds a dotted numeric version and orders versions part by part as integers, reading missing
 * parts as 0. So "1.10" sorts after "1.9", and "1" equals "1.0.0". Construction rejects null and
 * anything other than digit groups separated by single dots.
 */
package app.util3;

public class Version implements Comparable{
    private String version;

    public final String getVersion() {
        return this.version;
    }

    public Version(String version) {
        if(version == null)
            throw new IllegalArgumentException("Version can not be null");
        if(!version.matches("[0-9]+(\\.[0-9]+)*"))
            throw new IllegalArgumentException("Invalid version format");
        this.version = version;
    }

    /**
     * A null other counts as smaller. Each part goes through Integer.parseInt, so a part too large
     * for int throws NumberFormatException.
     */
    public int compareVersions(Version other) {
        if (other == null) {
            return 1;
        }
        String[] thisParts = this.getVersion().split("\\.");
        String[] otherParts = other.getVersion().split("\\.");
        int length = Math.max(thisParts.length, otherParts.length);
        for(int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ?
                    Integer.parseInt(thisParts[i]) : 0;
            int otherPart = i < otherParts.length ?
                    Integer.parseInt(otherParts[i]) : 0;
            if(thisPart < otherPart)
                return -1;
            if(thisPart > otherPart)
                return 1;
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for anything that is not a Version.
        return compareVersions((Version) o);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (another == null) return false;
        if (getClass() != another.getClass()) return false;
        return compareVersions((Version) another) == 0;
    }

    @Override
    public int hashCode() {
        // Trailing zero parts and leading zeros are ignored to match equals.
        String[] parts = this.getVersion().split("\\.");
        int end = parts.length;
        while (end > 0 && parts[end - 1].matches("0+"))
            end--;
        int hash = 1;
        for(int i = 0; i < end; i++) {
            // The lookahead keeps one character, so "00" becomes "0" and "007" becomes "7";
            // "1.00.3" therefore hashes like "1.0.3".
            hash = 31 * hash + parts[i].replaceFirst("^0+(?=.)", "").hashCode();
        }
        return hash;
    }

}
