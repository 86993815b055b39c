/*
 * A section-relative position. Any negative item index is stored as -1 with isItem false, marking
 * the section's leading row instead of an item.
 */
package app.sections;

public class SectionItemPosition {

    public final int sectionIndex;
    public final int itemIndex;
    protected final boolean isItem;

    public SectionItemPosition(int sectionIndex, int itemIndex) {
        this.sectionIndex = sectionIndex;

        if(itemIndex < 0) {
            isItem = false;
            this.itemIndex = -1;
        } else {
            isItem = true;
            this.itemIndex = itemIndex;
        }
    }
}
