/*
 * Forwards a whole-data-set change of the adapter it registers itself on to a SectionDataListener.
 * Range notifications such as inserts or removals are not forwarded.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

class SectionDataObserver extends RecyclerView.AdapterDataObserver {

    private final SectionDataListener listener;

    public SectionDataObserver(final SectionDataListener listener, RecyclerView.Adapter adapter) {
        this.listener = listener;

        adapter.registerAdapterDataObserver(this);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if(this.listener != null) {
            this.listener.onDataChanged();
        }
        // We need to invalidate the current section index mapping
    }
}
