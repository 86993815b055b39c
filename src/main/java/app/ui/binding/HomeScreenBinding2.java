/*
 * Collects the home screen's views behind thirteen public final fields on a ConstraintLayout root,
 * one field being a nested binding for an included layout. bind looks up each child in a fixed
 * order and returns only when all are present; at the first null it throws with the name of that
 * id. The one-argument inflate forwards to the three-argument form with no parent, which inflates
 * the layout and hands it to bind. contentLayout and root are both the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.nomnomuisdk.views.DrabeLioImageView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class HomeScreenBinding2 {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout for it.
     */
    private final ConstraintLayout root;

    public final AppCompatButton primaryButton;
    public final SwitchCompat toggle;
    public final AppCompatTextView title;
    public final ImageView icon;
    /**
     * Found via avatarImage, the same id SettingsScreenBinding reads as a RoundedImageView. The
     * actual view must be a DrabeLioImageView, or the assignment throws ClassCastException.
     */
    public final DrabeLioImageView photo;
    /**
     * Not looked up by id: bind assigns the root view here, so it is the same object as root.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView subtitle;
    /**
     * A binding object rather than a view, built by ImageTextBinding2.bind from the view with the
     * statusInclude id.
     */
    public final ImageTextBinding2 statusInclude;
    public final ImageView badge;
    public final SwipeRefreshLayout refreshLayout;
    public final TextSwitcher firstSwitcher;
    public final TextSwitcher secondSwitcher;
    public final AppCompatButton retryButton;

    private HomeScreenBinding2(ConstraintLayout root,
                               AppCompatButton primaryButton,
                               SwitchCompat toggle,
                               AppCompatTextView title,
                               ImageView icon,
                               DrabeLioImageView photo,
                               ConstraintLayout contentLayout,
                               AppCompatTextView subtitle,
                               ImageTextBinding2 statusInclude,
                               ImageView badge,
                               SwipeRefreshLayout refreshLayout,
                               TextSwitcher firstSwitcher,
                               TextSwitcher secondSwitcher,
                               AppCompatButton retryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.toggle = toggle;
        this.title = title;
        this.icon = icon;
        this.photo = photo;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.statusInclude = statusInclude;
        this.badge = badge;
        this.refreshLayout = refreshLayout;
        this.firstSwitcher = firstSwitcher;
        this.secondSwitcher = secondSwitcher;
        this.retryButton = retryButton;
    }

    @NonNull
    public static HomeScreenBinding2 bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so when a null check fails the throw below names
        // that view; if primaryButton, toggle and title are found but homeIcon is not, the message
        // names homeIcon.
        int id;
        id = ResourceIds.primaryButton;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            // toggle and toggleTitle are the same ids that SettingsScreenBinding reads as a
            // SwitchCompat and an AppCompatTextView.
            id = ResourceIds.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle != null) {
                id = ResourceIds.toggleTitle;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ResourceIds.homeIcon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ResourceIds.avatarImage;
                        DrabeLioImageView photo = ViewBindings.findChildViewById(rootView, id);
                        if (photo != null) {
                            // The root is cast here rather than searched for, because
                            // findChildViewById looks only among descendants; the cast comes
                            // before the subtitle lookup, so a root of another type fails with
                            // ClassCastException first.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            id = ResourceIds.homeSubtitle;
                            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = ResourceIds.statusInclude;
                                // Only the include's root view is found here; it is handed as the
                                // root to ImageTextBinding2.bind below.
                                View statusIncludeView = ViewBindings.findChildViewById(rootView, id);
                                if (statusIncludeView != null) {
                                    // This runs before the badge check, so the nested binding is
                                    // built even when a later view turns out to be missing and the
                                    // whole call throws.
                                    ImageTextBinding2 statusInclude =
                                            ImageTextBinding2.bind(statusIncludeView);
                                    id = ResourceIds.homeBadge;
                                    ImageView badge = ViewBindings.findChildViewById(rootView, id);
                                    if (badge != null) {
                                        id = ResourceIds.refreshLayout;
                                        // refreshLayout and the two switchers are only found here;
                                        // no refresh listener or switcher factory is set in this
                                        // class.
                                        SwipeRefreshLayout refreshLayout =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (refreshLayout != null) {
                                            id = ResourceIds.firstSwitcher;
                                            TextSwitcher firstSwitcher =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (firstSwitcher != null) {
                                                id = ResourceIds.secondSwitcher;
                                                TextSwitcher secondSwitcher =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (secondSwitcher != null) {
                                                    id = ResourceIds.retryButton;
                                                    AppCompatButton retryButton =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (retryButton != null) {
                                                        // The root view reaches the constructor twice, as
                                                        // root and again through the contentLayout local.
                                                        return new HomeScreenBinding2((ConstraintLayout) rootView,
                                                                primaryButton,
                                                                toggle,
                                                                title,
                                                                icon,
                                                                photo,
                                                                contentLayout,
                                                                subtitle,
                                                                statusInclude,
                                                                badge,
                                                                refreshLayout,
                                                                firstSwitcher,
                                                                secondSwitcher,
                                                                retryButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id here is that of the last lookup attempted, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; the view is added
        // below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds2.homeScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
