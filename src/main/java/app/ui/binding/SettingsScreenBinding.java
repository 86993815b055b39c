/*
 * Binds the settings screen layout, whose root is a RelativeLayout, to thirteen public fields:
 * plain views plus four nested bindings for included layouts, two of them separate
 * ReloadButtonsBinding instances for firstRow and secondRow. bind walks the lookups in a fixed
 * order, building each nested binding as soon as its include root is found, and returns only when
 * every lookup has succeeded; otherwise it throws naming the first missing id. inflate inflates
 * the layout and delegates to bind, and its one-argument form passes no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.utils.ResizableImageView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class SettingsScreenBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, cast to RelativeLayout, not one found by
     * id.
     */
    private final RelativeLayout root;

    /**
     * A nested binding built from the toolbarLayout view, not a view itself.
     */
    public final DrabeLioHeaderBinding toolbarLayout;
    public final LinearLayout optionsList;
    public final SwitchCompat toggle;
    public final AppCompatTextView title;
    /**
     * firstRow and secondRow share the ReloadButtonsBinding type but wrap different views, found
     * under the firstRow and secondRow ids.
     */
    public final ReloadButtonsBinding firstRow;
    public final ResizableImageView logo;
    public final RoundedImageView avatar;
    /**
     * Named footerLayout but holds a CreditCardItemBinding built from the view with the
     * footerLayout id.
     */
    public final CreditCardItemBinding footerLayout;
    public final ImageView arrow;
    /**
     * Found by the contentLayout id among the children, unlike HomeScreenBinding2 where
     * contentLayout is the root itself.
     */
    public final RelativeLayout contentLayout;
    public final ReloadButtonsBinding secondRow;
    public final AppCompatButton saveButton;
    public final ScrollView scrollView;

    private SettingsScreenBinding(RelativeLayout root,
                                  DrabeLioHeaderBinding toolbarLayout,
                                  LinearLayout optionsList,
                                  SwitchCompat toggle,
                                  AppCompatTextView title,
                                  ReloadButtonsBinding firstRow,
                                  ResizableImageView logo,
                                  RoundedImageView avatar,
                                  CreditCardItemBinding footerLayout,
                                  ImageView arrow,
                                  RelativeLayout contentLayout,
                                  ReloadButtonsBinding secondRow,
                                  AppCompatButton saveButton,
                                  ScrollView scrollView) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.optionsList = optionsList;
        this.toggle = toggle;
        this.title = title;
        this.firstRow = firstRow;
        this.logo = logo;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.arrow = arrow;
        this.contentLayout = contentLayout;
        this.secondRow = secondRow;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw below names the first
        // view found missing; if toolbarLayout, optionsList and toggle are found but toggleTitle
        // is not, the message names toggleTitle.
        int id;
        id = ResourceIds.toolbarLayout;
        View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayoutView != null) {
            // The nested bind runs as soon as the include root is found, before later views are
            // checked, so it runs even on a call that later throws for another missing id.
            DrabeLioHeaderBinding toolbarLayout = DrabeLioHeaderBinding.bind(toolbarLayoutView);
            id = ResourceIds.optionsList;
            LinearLayout optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList != null) {
                // toggle and toggleTitle are also read by HomeScreenBinding2, with the same
                // SwitchCompat and AppCompatTextView types.
                id = ResourceIds.toggle;
                SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
                if (toggle != null) {
                    id = ResourceIds.toggleTitle;
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ResourceIds.firstRow;
                        View firstRowView = ViewBindings.findChildViewById(rootView, id);
                        if (firstRowView != null) {
                            // Each include root gets its own ReloadButtonsBinding, so firstRow's
                            // fields come from the view under firstRow and secondRow's from the
                            // one under secondRow.
                            ReloadButtonsBinding firstRow = ReloadButtonsBinding.bind(firstRowView);
                            id = ResourceIds.logo;
                            ResizableImageView logo = ViewBindings.findChildViewById(rootView, id);
                            if (logo != null) {
                                // The avatarImage id is also looked up by HomeScreenBinding2,
                                // which expects a DrabeLioImageView there. A view of the wrong type
                                // fails with ClassCastException at this assignment, not with a
                                // null.
                                id = ResourceIds.avatarImage;
                                RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
                                if (avatar != null) {
                                    id = ResourceIds.footerLayout;
                                    View footerLayoutView = ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayoutView != null) {
                                        // The view found under footerLayout is passed as the root
                                        // to CreditCardItemBinding.bind.
                                        CreditCardItemBinding footerLayout = CreditCardItemBinding.bind(footerLayoutView);
                                        id = ResourceIds.arrow;
                                        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                                        if (arrow != null) {
                                            id = ResourceIds.contentLayout;
                                            RelativeLayout contentLayout =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (contentLayout != null) {
                                                id = ResourceIds.secondRow;
                                                View secondRowView = ViewBindings.findChildViewById(rootView, id);
                                                if (secondRowView != null) {
                                                    ReloadButtonsBinding secondRow = ReloadButtonsBinding.bind(secondRowView);
                                                    id = ResourceIds.saveButton;
                                                    AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (saveButton != null) {
                                                        id = ResourceIds.scrollView;
                                                        // scrollView is the last lookup, so a binding is
                                                        // returned only after all thirteen fields can be
                                                        // filled.
                                                        ScrollView scrollView =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                        if (scrollView != null) {
                                                            // The root is cast rather than looked up, since
                                                            // findChildViewById searches only descendants; a
                                                            // root other than a RelativeLayout fails here with
                                                            // ClassCastException after all lookups have passed.
                                                            return new SettingsScreenBinding((RelativeLayout) rootView,
                                                                    toolbarLayout,
                                                                    optionsList,
                                                                    toggle,
                                                                    title,
                                                                    firstRow,
                                                                    logo,
                                                                    avatar,
                                                                    footerLayout,
                                                                    arrow,
                                                                    contentLayout,
                                                                    secondRow,
                                                                    saveButton,
                                                                    scrollView);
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
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params; with attachToParent
        // true, addView below needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.settingsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
