/*
 * Maps a contiguous run of adapter positions to one section: an optional leading row at
 * firstPosition, followed by itemCount item rows. resolvePosition turns an adapter position into a
 * section-relative SectionItemPosition.
 */
package app.sections;

public class Section {

    public static int TYPE_HEADER = Integer.MAX_VALUE;
    public static int TYPE_UNKNOWN = Integer.MIN_VALUE;

    public final int itemCount, sectionIndex, viewType, firstPosition;

    public Section(int position, int sectionIndex, int itemCount, int viewType) {
        this.firstPosition = position;
        this.sectionIndex = sectionIndex;
        this.itemCount = itemCount;
        this.viewType = viewType;
    }

    public SectionItemPosition resolvePosition(int position) {
        if (!containsPosition(position)) {
            return null;
        }

        if (this.isHeaderPosition(position)) {
            return new SectionItemPosition(this.sectionIndex, -1);
        }
        // Example: a section at firstPosition 5 with three items and a header covers positions
        // 5..8. Position 7 gives 7 − 5 − 1 = item 1, and position 5 gives the header (-1).
        int itemIndex = position - getFirstPosition();
        if (this.hasHeader()) {
            itemIndex--;
        }
        return new SectionItemPosition(this.sectionIndex, itemIndex);
    }

    public int getItemCount() {
        // With no header and zero items the last position is first − 1, so the count is 0 and
        // containsPosition matches nothing.
        return Math.max(0, 1 + this.getLastPosition() - this.getFirstPosition());
    }

    public int getLastPosition() {
        int last = this.getFirstPosition() + this.itemCount - 1;
        if(this.hasHeader()) {
            last += 1;
        }
        return last;
    }

    public int getFirstPosition() {
        return this.firstPosition;
    }

    public boolean isHeaderType() {
        return this.viewType == TYPE_HEADER;
    }

    /**
     * Any view type other than TYPE_UNKNOWN means the first position is a leading row, whether it
     * is the built-in header or a custom section row. isHeaderType tells the two apart.
     */
    public boolean hasHeader() {
        return this.viewType != TYPE_UNKNOWN;
    }

    public boolean containsPosition(int position) {
        return position >= getFirstPosition() && position <= getLastPosition();
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == getFirstPosition();
    }
}
