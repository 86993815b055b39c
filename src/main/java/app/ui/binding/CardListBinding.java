/*
 * Binds a card item layout whose root is a CardView to typed fields for its inner container,
 * image, title and recycler view. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and always finishes through bind, which looks each child up by
 * ID in a fixed order and throws an exception naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class for a card list item layout.
 */
public final class CardListBinding {
    /**
     * The card view that serves as the root view.
     */
    private final CardView rootView;

    /**
     * The card view itself, also exposed as a bound view.
     */
    public final CardView cardView;

    /**
     * The linear layout inside the card.
     */
    public final LinearLayoutCompat container;

    /**
     * The image view of the card.
     */
    public final AppCompatImageView image;

    /**
     * The text view for displaying the card's title.
     */
    public final AppCompatTextView title;

    /**
     * The recycler view inside the card.
     */
    public final RecyclerView recyclerView;

    /**
     * Private, so instances only come from bind; the root CardView arrives twice, once as rootView
     * and once as cardView.
     */
    private CardListBinding(
            @NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull LinearLayoutCompat container,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView title,
            @NonNull RecyclerView recyclerView)
    {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.image = image;
        this.title = title;
        this.recyclerView = recyclerView;
    }


    /**
     * getRoot and the cardView field refer to the same CardView object.
     */
    @NonNull
    public CardView getRoot()
    {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so a given parent only supplies layout parameters;
     * attaching happens afterwards through addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(LayoutIds2.cardList, parent, false);
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id at the view that was
        // missing; for example, with the container and image present but no title, id holds
        // ResourceIds.cardTitle and the message names it through getResourceName.
        missingId: {
            // The root is cast before any lookup, so a root that is not a CardView throws
            // ClassCastException rather than the missing-view exception.
            final CardView _cv = (CardView) rootView;
            final LinearLayoutCompat _cl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id = ResourceIds.cardContainer);
            if (_cl != null) {

                final AppCompatImageView _img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.cardImage);
                if (_img != null) {
                    final AppCompatTextView _title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.cardTitle); // Card Title
                    if (_title != null) {

                        final RecyclerView _recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id = ResourceIds.cardRecycler);
                        if (_recycler != null) {
                            return new CardListBinding(_cv, _cv, _cl, _img, _title, _recycler);
                        }
                    }
                }
            }

            break missingId;
        }

        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
