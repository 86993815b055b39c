/*
 * Gathers the children of a product detail screen under a ConstraintLayout root. Three included
 * sub-layouts are wrapped in their own binding holders: HeaderBinding, CreditCardItemBinding and
 * CheckoutTipBinding. inflate builds the tree from LayoutIds2.product_detail and calls bind. bind
 * walks twenty-one id lookups in a fixed order, binds each included layout as soon as it is found,
 * and constructs the holder only once every lookup has returned a view. A missing direct lookup
 * ends the walk with a NullPointerException naming that id, so a partially filled holder is never
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.seltatix.apps.stock.utils.ResizableImageView;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailBinding {
    /**
     * Holds the binding object for the included header rather than the included view itself.
     */
    @NonNull
    public final HeaderBinding includedHeader;
    /**
     * bind casts the view at product_detail_image to ResizableImageView, so the layout must
     * declare that class or a subclass there.
     */
    @NonNull
    public final ResizableImageView image;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView caption;
    /**
     * Typed as a plain View because bind takes it without a cast, so any view type with this id is
     * accepted.
     */
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than drawing anything itself.
     */
    @NonNull
    public final Group group;
    /**
     * A nested binding created by CreditCardItemBinding.bind on the view found at
     * product_detail_footer.
     */
    @NonNull
    public final CreditCardItemBinding footer;
    /**
     * A nested binding created by CheckoutTipBinding.bind on the view found at
     * product_detail_details, after the scroll view lookup.
     */
    @NonNull
    public final CheckoutTipBinding details;
    /**
     * Found by id below the root, not the root itself; the root stays the ConstraintLayout held in
     * rootView.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * A platform ImageView, unlike the AppCompat text views around it; any ImageView subclass at
     * this id passes the cast in bind.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView priceLabel;
    @NonNull
    public final AppCompatTextView priceValue;
    @NonNull
    public final AppCompatTextView noteLabel;
    @NonNull
    public final AppCompatTextView noteValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quantityLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalLabel;
    /**
     * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind, not the field order, and the argument list at
     * the end of bind must match them position by position. Many neighbouring parameters share the
     * AppCompatTextView type, so a swap would still compile and silently bind the wrong text view.
     */
    private ProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding includedHeader, @NonNull ResizableImageView image, @NonNull androidx.appcompat.widget.AppCompatTextView title, @NonNull View divider, @NonNull androidx.appcompat.widget.AppCompatTextView subtitle, @NonNull androidx.appcompat.widget.AppCompatTextView label, @NonNull CreditCardItemBinding footer, @NonNull ImageView icon, @NonNull AppCompatButton button, @NonNull androidx.appcompat.widget.AppCompatTextView caption, @NonNull Group group, @NonNull androidx.appcompat.widget.AppCompatTextView priceLabel, @NonNull androidx.appcompat.widget.AppCompatTextView priceValue, @NonNull androidx.appcompat.widget.AppCompatTextView noteLabel, @NonNull androidx.appcompat.widget.AppCompatTextView noteValue, @NonNull ScrollView scrollView, @NonNull CheckoutTipBinding details, @NonNull androidx.appcompat.widget.AppCompatTextView nameLabel, @NonNull androidx.appcompat.widget.AppCompatTextView codeLabel, @NonNull androidx.appcompat.widget.AppCompatTextView quantityLabel, @NonNull androidx.appcompat.widget.AppCompatTextView totalLabel) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.image = image;
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.label = label;
        this.footer = footer;
        this.icon = icon;
        this.button = button;
        this.caption = caption;
        this.group = group;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.noteLabel = noteLabel;
        this.noteValue = noteValue;
        this.scrollView = scrollView;
        this.details = details;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
        this.quantityLabel = quantityLabel;
        this.totalLabel = totalLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so layout params from the root element in the XML
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand when asked. This way bind
        // receives the inflated root itself, rather than the parent that LayoutInflater returns
        // when attach is true.
        View root = inflater.inflate(LayoutIds2.product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so at the throw id names the first view that was not
        // found. If the footer include is absent, for example, id is product_detail_footer, and
        // icon onward are never looked up.
        missingId: {
            id = ResourceIds.product_detail_header;
            // Included layouts are fetched as plain Views and wrapped at once by their own bind,
            // so any exception from HeaderBinding.bind propagates before image is searched for.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader != null) {
                HeaderBinding binding_includedHeader = HeaderBinding.bind(includedHeader);
                id = ResourceIds.product_detail_image;
                ResizableImageView image = (ResizableImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = ResourceIds.product_detail_title;
                    androidx.appcompat.widget.AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ResourceIds.product_detail_divider;
                        // Fetched without a cast, so this lookup can only fail by returning null.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = ResourceIds.product_detail_subtitle;
                            androidx.appcompat.widget.AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = ResourceIds.product_detail_label;
                                androidx.appcompat.widget.AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (label != null) {
                                    id = ResourceIds.product_detail_footer;
                                    View footer = ViewBindings.findChildViewById(rootView, id);
                                    if (footer != null) {
                                        // Bound immediately, between the footer and icon lookups,
                                        // so its exceptions take precedence over any view missing
                                        // later in the list.
                                        CreditCardItemBinding binding_footer = CreditCardItemBinding.bind(footer);
                                        id = ResourceIds.product_detail_icon;
                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (icon != null) {
                                            id = ResourceIds.product_detail_button;
                                            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                            if (button != null) {
                                                id = ResourceIds.product_detail_caption;
                                                androidx.appcompat.widget.AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (caption != null) {
                                                    id = ResourceIds.product_detail_group;
                                                    // Cast to Group; a different widget with this id
                                                    // throws ClassCastException instead of the
                                                    // missing-view error.
                                                    Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                                                    if (group != null) {
                                                        // The price and note label and value views are each
                                                        // checked on their own, so if either half of a pair
                                                        // is missing, the walk stops at that id.
                                                        id = ResourceIds.product_detail_price_label;
                                                        androidx.appcompat.widget.AppCompatTextView priceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (priceLabel != null) {
                                                            id = ResourceIds.product_detail_price_value;
                                                            androidx.appcompat.widget.AppCompatTextView priceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (priceValue != null) {
                                                                id = ResourceIds.product_detail_note_label;
                                                                androidx.appcompat.widget.AppCompatTextView noteLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (noteLabel != null) {
                                                                    id = ResourceIds.product_detail_note_value;
                                                                    androidx.appcompat.widget.AppCompatTextView noteValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteValue != null) {
                                                                        id = ResourceIds.product_detail_scroll;
                                                                        // The scroll view is checked before details, so a
                                                                        // missing scroll view is reported even when the
                                                                        // details include is also absent.
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (scrollView != null) {
                                                                            id = ResourceIds.product_detail_details;
                                                                            View details = ViewBindings.findChildViewById(rootView, id);
                                                                            if (details != null) {
                                                                                // The third nested binding; the four text lookups
                                                                                // that follow run only after it has been built.
                                                                                CheckoutTipBinding binding_details = CheckoutTipBinding.bind(details);
                                                                                id = ResourceIds.product_detail_name;
                                                                                androidx.appcompat.widget.AppCompatTextView nameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (nameLabel != null) {
                                                                                    id = ResourceIds.product_detail_code;
                                                                                    androidx.appcompat.widget.AppCompatTextView codeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (codeLabel != null) {
                                                                                        id = ResourceIds.product_detail_quantity;
                                                                                        androidx.appcompat.widget.AppCompatTextView quantityLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (quantityLabel != null) {
                                                                                            // This is the last lookup; id is left at
                                                                                            // product_detail_total only when this view is
                                                                                            // missing.
                                                                                            id = ResourceIds.product_detail_total;
                                                                                            androidx.appcompat.widget.AppCompatTextView totalLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (totalLabel != null) {
                                                                                                // The ConstraintLayout cast on the root happens
                                                                                                // here, after all twenty-one lookups, so a root of
                                                                                                // another type is reported only once every child is
                                                                                                // present.
                                                                                                return new ProductDetailBinding((ConstraintLayout) rootView, binding_includedHeader, image, title, divider, subtitle, label, binding_footer, icon, button, caption, group, priceLabel, priceValue, noteLabel, noteValue, scrollView, binding_details, nameLabel, codeLabel, quantityLabel, totalLabel);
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
            // Reached from any failed check by falling out of the nested ifs; the labeled block
            // ends in this throw, so the method cannot complete without returning or throwing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
    }
}
