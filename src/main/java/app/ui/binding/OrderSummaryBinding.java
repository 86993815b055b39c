/*
 * Binds an order-summary layout with a RelativeLayout root and twenty-five required descendants.
 * These include a ConstraintLayout Barrier, rows of text and icons, two buttons, a nested
 * ConstraintLayout and a Lottie animation. bind is the only way to build an instance: it looks the
 * views up one by one in constructor order and constructs the binding only when all are present.
 * The class declares no inflate, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryBinding {
    /**
     * Private with no accessor in this class; the same object is also published as contentRoot.
     */
    private final RelativeLayout root;
    /**
     * A Barrier is a ConstraintLayout helper that positions neighbouring views rather than drawing
     * content. bind still requires it like any other view.
     */
    public final Barrier barrier;
    public final LinearLayout headerRow;
    public final LinearLayout detailsRow;
    public final TextView titleText;
    public final LinearLayout itemsRow;
    public final TextView subtitleText;
    public final ImageView badgeIcon;
    public final TextView priceText;
    public final TextView totalText;
    public final LinearLayout footerRow;
    public final ImageView checkIcon;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Not looked up by ID: bind assigns rootView to it, which makes it the public handle on the
     * root.
     */
    public final RelativeLayout contentRoot;
    public final ConstraintLayout summaryContainer;
    /**
     * Typed as LottieAnimationView, so the view found under the animation ID must be of that
     * class, or the cast in bind fails.
     */
    public final LottieAnimationView animation;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * statusRow, statusIcon and statusText are looked up one after another; if any of them is
     * missing, bind ends before the note row is reached.
     */
    public final LinearLayout statusRow;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final LinearLayout noteRow;
    public final TextView noteText;
    public final TextView noteValue;
    public final ImageView noteIcon;
    public final TextView footerText;

    /**
     * Receives twenty-seven references in bind's lookup order. Only bind calls it, after every
     * argument other than root and contentRoot has passed a null check.
     */
    private OrderSummaryBinding(RelativeLayout root, Barrier barrier, LinearLayout headerRow, LinearLayout detailsRow, TextView titleText, LinearLayout itemsRow, TextView subtitleText, ImageView badgeIcon, TextView priceText, TextView totalText, LinearLayout footerRow, ImageView checkIcon, Button primaryButton, Button secondaryButton, RelativeLayout contentRoot, ConstraintLayout summaryContainer, LottieAnimationView animation, TextView labelText, TextView valueText, LinearLayout statusRow, ImageView statusIcon, TextView statusText, LinearLayout noteRow, TextView noteText, TextView noteValue, ImageView noteIcon, TextView footerText) {
        this.root = root;
        this.barrier = barrier;
        this.headerRow = headerRow;
        this.detailsRow = detailsRow;
        this.titleText = titleText;
        this.itemsRow = itemsRow;
        this.subtitleText = subtitleText;
        this.badgeIcon = badgeIcon;
        this.priceText = priceText;
        this.totalText = totalText;
        this.footerRow = footerRow;
        this.checkIcon = checkIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentRoot = contentRoot;
        this.summaryContainer = summaryContainer;
        this.animation = animation;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusRow = statusRow;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.noteRow = noteRow;
        this.noteText = noteText;
        this.noteValue = noteValue;
        this.noteIcon = noteIcon;
        this.footerText = footerText;
    }

    /**
     * Each step reassigns resourceId, searches the tree below rootView, casts the result, and
     * nests the next step inside its null check, so the first missing view ends the walk. The cast
     * runs before the check. A null result passes through the cast, but a present view of another
     * class throws ClassCastException instead of the missing-view NullPointerException.
     */
    public static OrderSummaryBinding bind(View rootView) {
        int resourceId = ResourceIds.barrier;
        // The barrier is searched first, so a layout that lacks it fails before any other lookup
        // runs.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, resourceId);
        if (barrier != null) {
            resourceId = ResourceIds.header_row;
            // Each findChildViewById call walks the tree again, so a complete bind makes
            // twenty-five separate searches.
            LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
            if (headerRow != null) {
                resourceId = ResourceIds.details_row;
                LinearLayout detailsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                if (detailsRow != null) {
                    resourceId = ResourceIds.title_text;
                    // Views here are typed by general framework classes such as TextView,
                    // ImageView, Button and LinearLayout, so subclasses of these also pass the
                    // cast.
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (titleText != null) {
                        resourceId = ResourceIds.items_row;
                        LinearLayout itemsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                        if (itemsRow != null) {
                            resourceId = ResourceIds.subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                            if (subtitleText != null) {
                                resourceId = ResourceIds.badge_icon;
                                ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                                if (badgeIcon != null) {
                                    resourceId = ResourceIds.price_text;
                                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                    // For example, if every view from barrier through badgeIcon is
                                    // found but there is no price view, resourceId is
                                    // ResourceIds.price_text when this check fails. The exception
                                    // names price_text, and total_text through footer_text are
                                    // never searched.
                                    if (priceText != null) {
                                        resourceId = ResourceIds.total_text;
                                        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                        if (totalText != null) {
                                            resourceId = ResourceIds.footer_row;
                                            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                            if (footerRow != null) {
                                                resourceId = ResourceIds.check_icon;
                                                ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                                                if (checkIcon != null) {
                                                    resourceId = ResourceIds.primary_button;
                                                    // primaryButton and secondaryButton are both Button
                                                    // and differ only by ID, so swapping their IDs in
                                                    // the layout silently swaps the fields.
                                                    Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, resourceId);
                                                    if (primaryButton != null) {
                                                        resourceId = ResourceIds.secondary_button;
                                                        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, resourceId);
                                                        if (secondaryButton != null) {
                                                            // The root is cast only after thirteen lookups
                                                            // succeed, so a root that is not a RelativeLayout
                                                            // throws ClassCastException here and never earlier.
                                                            RelativeLayout contentRoot = (RelativeLayout) rootView;
                                                            resourceId = ResourceIds.summary_container;
                                                            // The remaining twelve lookups continue the same
                                                            // pattern, from summary_container to footer_text.
                                                            ConstraintLayout summaryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                                            if (summaryContainer != null) {
                                                                resourceId = ResourceIds.animation;
                                                                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                // A missing animation view leaves resourceId at
                                                                // ResourceIds.animation, so the message names it
                                                                // even though the thirteen earlier views and
                                                                // summaryContainer were found.
                                                                if (animation != null) {
                                                                    resourceId = ResourceIds.label_text;
                                                                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                    if (labelText != null) {
                                                                        resourceId = ResourceIds.value_text;
                                                                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                        if (valueText != null) {
                                                                            resourceId = ResourceIds.status_row;
                                                                            LinearLayout statusRow = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                                                            if (statusRow != null) {
                                                                                resourceId = ResourceIds.status_icon;
                                                                                // Searches cover the whole tree below rootView, so a
                                                                                // view inside a row such as statusRow is found
                                                                                // directly without first searching the row.
                                                                                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                if (statusIcon != null) {
                                                                                    resourceId = ResourceIds.status_text;
                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                    if (statusText != null) {
                                                                                        resourceId = ResourceIds.note_row;
                                                                                        LinearLayout noteRow = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                        if (noteRow != null) {
                                                                                            resourceId = ResourceIds.note_text;
                                                                                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                            // For example, if noteRow exists but noteText does
                                                                                            // not, resourceId is ResourceIds.note_text. The
                                                                                            // checks for note_value, note_icon and footer_text
                                                                                            // never run, and bind throws for note_text.
                                                                                            if (noteText != null) {
                                                                                                resourceId = ResourceIds.note_value;
                                                                                                TextView noteValue = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                if (noteValue != null) {
                                                                                                    resourceId = ResourceIds.note_icon;
                                                                                                    ImageView noteIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                    if (noteIcon != null) {
                                                                                                        resourceId = ResourceIds.footer_text;
                                                                                                        // footerText is the twenty-fifth and last lookup;
                                                                                                        // reaching the constructor means every field is
                                                                                                        // non-null.
                                                                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                        if (footerText != null) {
                                                                                                            // rootView is passed twice, as root and as
                                                                                                            // contentRoot, with the same RelativeLayout cast.
                                                                                                            return new OrderSummaryBinding((RelativeLayout) rootView, barrier, headerRow, detailsRow, titleText, itemsRow, subtitleText, badgeIcon, priceText, totalText, footerRow, checkIcon, primaryButton, secondaryButton, contentRoot, summaryContainer, animation, labelText, valueText, statusRow, statusIcon, statusText, noteRow, noteText, noteValue, noteIcon, footerText);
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
        // All twenty-five failure paths fall through to here. getResourceName turns the last
        // assigned ID into its full resource name, so the message points at the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
