/*
 * Binds a search screen whose CoordinatorLayout root is exposed both as rootView and as
 * contentLayout, alongside six children found by id, among them a SearchView, a RecyclerView and a
 * Toolbar. inflate builds the tree from LayoutIds2.search_screen and passes it to bind. bind casts
 * the root first, then checks each child in turn and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

public final class SearchScreenBinding {
    @NonNull
    public final AppCompatTextView emptyState;
    /**
     * Refers to the same CoordinatorLayout as rootView, not to a separate child.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final Toolbar toolbar;
    private final CoordinatorLayout rootView;

    /**
     * contentLayout and rootView receive the same argument from bind. The two AppCompatTextView
     * parameters sit far apart, so swapping emptyState and title in the call would compile but
     * bind them to the wrong fields.
     */
    private SearchScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView emptyState, @NonNull CoordinatorLayout contentLayout, @NonNull LottieAnimationView animation, @NonNull SearchView searchView, @NonNull RecyclerView list, @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.animation = animation;
        this.searchView = searchView;
        this.list = list;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is always false in the inflater call, so the returned View is the inflated root;
        // when attachToParent is set, the root is added to parent afterwards.
        View root = inflater.inflate(LayoutIds2.search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong type fails with ClassCastException
            // before a missing child can be reported.
            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
            id = ResourceIds.search_empty_state;
            // id is set before each search, so the throw can name the view that failed. With an
            // absent SearchView, for example, the message names search_view, and list, title and
            // toolbar are never searched.
            AppCompatTextView emptyState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyState != null) {
                id = ResourceIds.search_animation;
                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (animation != null) {
                    id = ResourceIds.search_view;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
                    if (searchView != null) {
                        id = ResourceIds.search_list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = ResourceIds.search_title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = ResourceIds.search_toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    return new SearchScreenBinding(contentLayout, emptyState, contentLayout, animation, searchView, list, title, toolbar);
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName yields the package-qualified name of that id for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
    }
}
