/*
 * Presents subclass-defined sections as one flat RecyclerView list, where each section contributes
 * an optional leading row followed by its items. buildSections lays the sections end to end and
 * caches them along with the total count. getItemViewType, onCreateViewHolder and onBindViewHolder
 * map each adapter position back to a section and item index before handing off to the abstract
 * hooks. The cache is dropped when the observer reports a full data change, and it is rebuilt by
 * the next getItemCount call or on attachment to a RecyclerView.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutRes;

public abstract class SectionedAdapter extends RecyclerView.Adapter implements SectionDataListener {

    public static final int VIEW_TYPE_HEADER = Section.TYPE_HEADER;
    public static final int VIEW_TYPE_UNKNOWN = Section.TYPE_UNKNOWN;

    /**
     * Registered in the field initializer with this adapter as both the listener and the observed
     * adapter, so notifyDataSetChanged clears the section cache from construction onward.
     */
    private final SectionDataObserver observer = new SectionDataObserver(this, this);

    protected int itemCount;
    protected Section[] sections;

    private boolean hasSections() {
        return this.sections != null;
    }

    private void reset() {
        this.itemCount = 0;
        this.sections = null;
    }

    /**
     * Each section starts where the previous one ended, and the advance includes its leading row.
     * Example: two sections with headers holding 2 and 3 items span positions 0..2 and 3..6, for 7
     * in total. Negative counts from the subclass are clamped to zero.
     */
    private void buildSections() {
        this.itemCount = 0;
        int sectionsCount = Math.max(0, getSectionCount());
        if (sectionsCount > 0) {
            this.sections = new Section[sectionsCount];
            int currentPosition = 0;
            for (int i = 0; i < sectionsCount; i++) {
                int childItemCount = Math.max(0, getSectionItemCount(i));
                int viewType = getSectionType(i);

                Section section = new Section(currentPosition, i, childItemCount, viewType);
                this.sections[i] = section;

                childItemCount = section.getItemCount();

                currentPosition += childItemCount;
                this.itemCount += childItemCount;
            }
        }
    }

    @Override
    public void onDataChanged() {
        // Clearing the sections makes getSectionPosition return null until getItemCount rebuilds
        // them.
        this.reset();
    }

    /**
     * Only TYPE_HEADER gets the built-in title layout. Other types return null, which makes
     * onCreateViewHolder fall through to createItemViewHolder, so that method must also handle
     * custom section types.
     */
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Section.TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.layoutId, parent, false);
            return new SectionHeaderViewHolder(view);
        }
        return null;
    }

    protected void bindHeaderViewHolder(SectionHeaderViewHolder holder, int sectionIndex) {
        // default nothing
    }

    protected abstract void bindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItemPosition sectionPosition);

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract int getSectionItemCount(int sectionIndex);

    protected abstract int getSectionItemViewType(SectionItemPosition sectionPosition);

    protected abstract int getSectionType(int sectionIndex);

    protected abstract int getSectionCount();

    @Override
    public int getItemCount() {
        if (!this.hasSections()) {
            this.buildSections();
        }
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        SectionItemPosition sectionPos = this.getSectionPosition(position);
        if(sectionPos == null) {
            return Section.TYPE_UNKNOWN;
        } else if(!sectionPos.isItem) {
            return this.sections[sectionPos.sectionIndex].viewType;
        } else {
            return getSectionItemViewType(sectionPos);
        }
    }

    /**
     * Scans the sections in order, so lookup cost grows with the section count. Returns null
     * before the sections are built or when no section covers the position.
     */
    public SectionItemPosition getSectionPosition(int position) {
        if(!this.hasSections()) {
            return null;
        }
        int sectionCount = this.getSectionsLength();
        for(int i = 0; i < sectionCount; i ++) {
            SectionItemPosition pos = this.sections[i].resolvePosition(position);
            if(pos != null) {
                return pos;
            }
        }
        return null;
    }

    protected int getSectionsLength() {
        return this.sections != null ? this.sections.length : 0;
    }

    /**
     * The default title is one-based, so section 0 reads "Section # 1".
     */
    protected String getSectionTitle(int sectionIndex) {
        return "Section # " + (sectionIndex + 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.buildSections();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SectionItemPosition sectionPos = this.getSectionPosition(position);
        if(sectionPos == null) {
            return;
        }
        if(!sectionPos.isItem) {
            int sectionIndex = sectionPos.sectionIndex;
            if(this.sections[sectionIndex].isHeaderType()) {
                // The cast relies on header-type holders coming from createHeaderViewHolder. An
                // override that returns another class for TYPE_HEADER would fail here.
                SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
                headerViewHolder.titleView.setText(getSectionTitle(sectionIndex));
                bindHeaderViewHolder(headerViewHolder, sectionIndex);
            } else {
                bindSectionViewHolder(holder, sectionIndex);
            }
        } else {
            bindItemViewHolder(holder, sectionPos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = this.createHeaderViewHolder(parent, viewType);
        if(holder == null) {
            holder = this.createItemViewHolder(parent, viewType);
        }
        return holder;
    }
}
