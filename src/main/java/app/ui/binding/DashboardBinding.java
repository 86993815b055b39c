/*
 * Binds the dashboard layout's views to typed final fields in one pass. inflate builds the layout
 * and passes its root to bind. bind resolves twenty-seven children by id, casts the root, and then
 * calls the private constructor. The object only holds references and never changes a view, so
 * text, visibility and click handling belong to whoever receives it. Because bind throws on the
 * first absent child, holders can read every field without null checks, as long as the layout
 * keeps all these ids and view types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding {
    /**
     * This is the top-level RelativeLayout returned by getRoot. For every instance it is the same
     * object stored in actionLayout.
     */
    private final RelativeLayout rootView;

    /**
     * headerLayout and headerTitle are the first two lookups in bind, so a layout missing either
     * one fails before anything else is checked.
     */
    public final LinearLayout headerLayout;
    public final AppCompatTextView headerTitle;
    public final LinearLayout bodyLayout;
    /**
     * The balance views are looked up just before the root cast. The label is a plain TextView
     * while the value is an AppCompatTextView, and the layout must declare exactly these classes
     * or the casts in bind throw ClassCastException.
     */
    public final RelativeLayout balanceLayout;
    public final ImageView balanceIcon;
    public final TextView balanceLabel;
    public final AppCompatTextView balanceValue;
    /**
     * actionLayout is not found by an id of its own: bind passes the root RelativeLayout here, so
     * actionLayout and getRoot() always return the same view.
     */
    public final RelativeLayout actionLayout;
    public final AppCompatButton actionButton;
    /**
     * The reward views follow the balance group's types: a RelativeLayout, an ImageView, a plain
     * TextView label and an AppCompatTextView value, looked up in that order.
     */
    public final RelativeLayout rewardLayout;
    public final ImageView rewardIcon;
    public final TextView rewardLabel;
    public final AppCompatTextView rewardValue;
    /**
     * The promo icon and text come right after the reward value in the lookup chain. A missing
     * promo icon therefore stops the search before the footer, status and later views are checked.
     */
    public final ImageView promoIcon;
    public final AppCompatTextView promoText;
    public final LinearLayout footerLayout;
    public final AppCompatTextView footerText;
    public final RelativeLayout statusLayout;
    public final ImageView statusIcon;
    /**
     * ctaLayout, progressFrame and progressText are looked up one after another. progressFrame is
     * the only FrameLayout here, so its cast is the one that fails if the layout uses a different
     * container type under that id.
     */
    public final RelativeLayout ctaLayout;
    public final FrameLayout progressFrame;
    public final AppCompatTextView progressText;
    /**
     * submitButton and submitLabel come from separate lookups, so the label is a different view
     * from the button and both must exist.
     */
    public final AppCompatButton submitButton;
    public final AppCompatTextView submitLabel;
    /**
     * The hint and notice pairs are the last four lookups. A layout missing only
     * dashboardNoticeText still runs every other lookup before it fails.
     */
    public final RelativeLayout hintLayout;
    public final AppCompatTextView hintText;
    public final RelativeLayout noticeLayout;
    public final AppCompatTextView noticeText;

    /**
     * Private, so bind is the only way to build an instance. Arguments arrive in the same order as
     * the field declarations, and the constructor copies references without checking them.
     */
    private DashboardBinding(RelativeLayout rootView, LinearLayout headerLayout, AppCompatTextView headerTitle, LinearLayout bodyLayout, RelativeLayout balanceLayout, ImageView balanceIcon, TextView balanceLabel, AppCompatTextView balanceValue, RelativeLayout actionLayout, AppCompatButton actionButton, RelativeLayout rewardLayout, ImageView rewardIcon, TextView rewardLabel, AppCompatTextView rewardValue, ImageView promoIcon, AppCompatTextView promoText, LinearLayout footerLayout, AppCompatTextView footerText, RelativeLayout statusLayout, ImageView statusIcon, RelativeLayout ctaLayout, FrameLayout progressFrame, AppCompatTextView progressText, AppCompatButton submitButton, AppCompatTextView submitLabel, RelativeLayout hintLayout, AppCompatTextView hintText, RelativeLayout noticeLayout, AppCompatTextView noticeText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.bodyLayout = bodyLayout;
        this.balanceLayout = balanceLayout;
        this.balanceIcon = balanceIcon;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.rewardLayout = rewardLayout;
        this.rewardIcon = rewardIcon;
        this.rewardLabel = rewardLabel;
        this.rewardValue = rewardValue;
        this.promoIcon = promoIcon;
        this.promoText = promoText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.ctaLayout = ctaLayout;
        this.progressFrame = progressFrame;
        this.progressText = progressText;
        this.submitButton = submitButton;
        this.submitLabel = submitLabel;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
    }

    /**
     * Performs the lookups one at a time, each nested inside the success branch of the previous
     * one. The constructor is reached only when all twenty-seven children were found; leaving any
     * branch falls through to the error at the bottom.
     */
    public static DashboardBinding bind(View rootView) {
        // Reassigned before each lookup and never after a failure, so at the throw it holds the id
        // of the child that was missing.
        int id;

        LinearLayout headerLayout;
        AppCompatTextView headerTitle;
        LinearLayout bodyLayout;
        RelativeLayout balanceLayout;
        ImageView balanceIcon;
        TextView balanceLabel;
        AppCompatTextView balanceValue;
        // Holds the root after its cast, and is later passed as both rootView and actionLayout.
        RelativeLayout contentLayout;
        AppCompatButton actionButton;
        RelativeLayout rewardLayout;
        ImageView rewardIcon;
        TextView rewardLabel;
        AppCompatTextView rewardValue;
        ImageView promoIcon;
        AppCompatTextView promoText;
        LinearLayout footerLayout;
        AppCompatTextView footerText;
        RelativeLayout statusLayout;
        ImageView statusIcon;
        RelativeLayout ctaLayout;
        FrameLayout progressFrame;
        AppCompatTextView progressText;
        AppCompatButton submitButton;
        AppCompatTextView submitLabel;
        RelativeLayout hintLayout;
        AppCompatTextView hintText;
        RelativeLayout noticeLayout;
        AppCompatTextView noticeText;

        // ViewBindings.findChildViewById searches the views under the root, not the root itself,
        // and returns null when the root is not a ViewGroup. In that case the first lookup already
        // fails and the error names dashboardHeaderLayout.
        id = ResourceIds.dashboardHeaderLayout;
        headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ResourceIds.dashboardHeaderTitle;
            headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                id = ResourceIds.dashboardBodyLayout;
                bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (bodyLayout != null) {
                    id = ResourceIds.dashboardBalanceLayout;
                    balanceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (balanceLayout != null) {
                        id = ResourceIds.dashboardBalanceIcon;
                        balanceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (balanceIcon != null) {
                            id = ResourceIds.dashboardBalanceLabel;
                            balanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (balanceLabel != null) {
                                id = ResourceIds.dashboardBalanceValue;
                                balanceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (balanceValue != null) {
                                    // The cast comes after the seventh lookup. A root that is not
                                    // a RelativeLayout throws ClassCastException here once the
                                    // header, body and balance views exist, before the action
                                    // button is searched.
                                    contentLayout = (RelativeLayout) rootView;

                                    id = ResourceIds.dashboardActionButton;
                                    // actionButton is an AppCompatButton, like submitButton. These
                                    // two are the only button casts in this binding.
                                    actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        id = ResourceIds.dashboardRewardLayout;
                                        rewardLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rewardLayout != null) {
                                            id = ResourceIds.dashboardRewardIcon;
                                            rewardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (rewardIcon != null) {
                                                id = ResourceIds.dashboardRewardLabel;
                                                rewardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (rewardLabel != null) {
                                                    id = ResourceIds.dashboardRewardValue;
                                                    rewardValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rewardValue != null) {
                                                        id = ResourceIds.dashboardPromoIcon;
                                                        promoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (promoIcon != null) {
                                                            id = ResourceIds.dashboardPromoText;
                                                            promoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (promoText != null) {
                                                                id = ResourceIds.dashboardFooterLayout;
                                                                footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLayout != null) {
                                                                    id = ResourceIds.dashboardFooterText;
                                                                    footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerText != null) {
                                                                        id = ResourceIds.dashboardStatusLayout;
                                                                        // The status layout and icon are looked up between
                                                                        // the footer text and the call-to-action group, so
                                                                        // their absence hides whether any later view is
                                                                        // present.
                                                                        statusLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (statusLayout != null) {
                                                                            id = ResourceIds.dashboardStatusIcon;
                                                                            statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (statusIcon != null) {
                                                                                id = ResourceIds.dashboardCtaLayout;
                                                                                ctaLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ctaLayout != null) {
                                                                                    id = ResourceIds.dashboardProgressFrame;
                                                                                    progressFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (progressFrame != null) {
                                                                                        id = ResourceIds.dashboardProgressText;
                                                                                        progressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (progressText != null) {
                                                                                            id = ResourceIds.dashboardSubmitButton;
                                                                                            submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (submitButton != null) {
                                                                                                id = ResourceIds.dashboardSubmitLabel;
                                                                                                submitLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (submitLabel != null) {
                                                                                                    id = ResourceIds.dashboardHintLayout;
                                                                                                    hintLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (hintLayout != null) {
                                                                                                        id = ResourceIds.dashboardHintText;
                                                                                                        hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (hintText != null) {
                                                                                                            id = ResourceIds.dashboardNoticeLayout;
                                                                                                            noticeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (noticeLayout != null) {
                                                                                                                id = ResourceIds.dashboardNoticeText;
                                                                                                                noticeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (noticeText != null) {
                                                                                                                    // contentLayout appears twice, as the first and the
                                                                                                                    // ninth argument, which is why actionLayout and
                                                                                                                    // rootView end up as one object.
                                                                                                                    return new DashboardBinding(contentLayout, headerLayout, headerTitle, bodyLayout, balanceLayout, balanceIcon, balanceLabel, balanceValue, contentLayout, actionButton, rewardLayout, rewardIcon, rewardLabel, rewardValue, promoIcon, promoText, footerLayout, footerText, statusLayout, statusIcon, ctaLayout, progressFrame, progressText, submitButton, submitLabel, hintLayout, hintText, noticeLayout, noticeText);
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
        }
        // Example: if every view through statusIcon resolves but dashboardCtaLayout is absent, id
        // equals dashboardCtaLayout here. The NullPointerException message then names that
        // resource, and no later id is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * This is the only inflate variant, so callers must always supply the parent argument. The
     * inflater receives false and uses parent only for layout params; addView then attaches the
     * root, which needs a non-null parent when attachToParent is true. bind runs after addView, so
     * a layout missing an id throws only after the root is already attached.
     */
    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout as the public actionLayout field.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
