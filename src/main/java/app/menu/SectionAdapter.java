/*
 * Shows category sections as cards with an image, a title and a nested list of the section's
 * categories. A card tap flips the section's expanded flag and rebinds that card, whose title
 * colour and list visibility follow the flag. Opening a section also tells the
 * SectionExpandListener, and each tap is logged once a store is set. Taps on nested rows go to the
 * CategoryClickListener handed to every nested CategoryAdapter.
 */
package app.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.AnalyticsTracker;
import app.di.ColorIds;
import app.di.DrawableIds;
import app.ui.binding.CardListBinding;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    private List<CategorySection> sections;
    private Context context;
    private SectionExpandListener expandListener;
    private CategoryClickListener categoryListener;
    private Store store;

    public SectionAdapter(Context context, CategoryClickListener cls, SectionExpandListener exp) {
        this.context = context;
        sections = new ArrayList<>();
        categoryListener = cls;
        expandListener = exp;
    }

    @Override
    public SectionAdapter.SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardListBinding itemBinding = CardListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionViewHolder(itemBinding);
    }

    public boolean isEmpty() {
        return sections.isEmpty();
    }

    @Override
    public void onBindViewHolder(final SectionAdapter.SectionViewHolder holder, int position) {
        CategorySection section = sections.get(position);
        holder.bind(section, position);
    }

    /**
     * Expanded flags live in the CategorySection objects, so reusing those objects keeps open
     * sections open, while new objects start collapsed.
     */
    public void setSections(List<CategorySection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * Only affects tap logging; no card is redrawn.
     */
    public void setStore(Store store) {
        this.store = store;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        CardListBinding binding;

        public SectionViewHolder(CardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final CategorySection sec, final int position) {
            binding.cardView.setOnClickListener(x -> toggleSection(sec, position, x));

            // When there is no image, any Picasso load still running for the card's previous
            // section is cancelled so that it cannot replace the placeholder.
            if (!TextUtils.isEmpty(sec.getImageUrl())) {
                Picasso.with(context).load(sec.getImageUrl()).fit().centerCrop().placeholder(DrawableIds.sectionImagePlaceholder).error(DrawableIds.sectionImagePlaceholder).into(binding.image);
            } else {
                Picasso.with(context).cancelRequest(binding.image);
                binding.image.setImageResource(DrawableIds.sectionImagePlaceholder);
            }

            binding.title.setText(sec.getName());

            // The nested list is set up once per holder; a recycled card reuses its layout
            // manager, divider and adapter, so decorations do not pile up.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                // Change animations are turned off so that rebinding nested rows does not
                // cross-fade them; the cast expects the default animator, which is a
                // SimpleItemAnimator.
                RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

                // Orientation 1 is DividerItemDecoration.VERTICAL, matching the layout manager.
                binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(), 1));

                CategoryAdapter categoryAdapter = new CategoryAdapter(categoryListener);

                binding.recyclerView.setAdapter(categoryAdapter);
            }

            CategoryAdapter adapter = (CategoryAdapter) binding.recyclerView.getAdapter();
            // The categories are refreshed on every bind, even while collapsed, so opening a
            // section needs no extra data step.
            adapter.setCategories(sec.getItems());

            if (sec.isExpanded()) {
                binding.title.setTextColor(ContextCompat.getColor(context, ColorIds.expandedTitle));
                binding.recyclerView.setVisibility(View.VISIBLE);

            } else {
                binding.title.setTextColor(ContextCompat.getColor(context, ColorIds.collapsedTitle));
                // GONE is used rather than INVISIBLE so that a collapsed card takes no space for
                // its list.
                binding.recyclerView.setVisibility(View.GONE);
            }
        }

        private void toggleSection(CategorySection sec, int position, View v) {
            // The state is read before flipping so that the listener fires only when the section
            // opens.
            boolean expanded = sec.isExpanded();
            sec.setExpanded(!expanded);
            notifyItemChanged(position);

            if (!expanded) {
                // For example, (2, 5) means the third card, which now shows five categories.
                expandListener.onSectionExpanded(position, sec.getItems().size());
            }

            // Runs on every tap, whether the section opens or closes.
            if (store != null) {
                AnalyticsTracker.getInstance().logViewSubMenu(store, sec.getName());
            }
        }
    }

    public interface SectionExpandListener {
        void onSectionExpanded(int position, int num);
    }
}
