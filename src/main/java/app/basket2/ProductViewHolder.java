/*
 * Binds a Product to a header row: name, image, first menu label, calories, price and a
 * collapsible description. On first truncation the description's full text is saved in the view's
 * tag. After the next layout pass, a one-shot listener cuts the text to the requested line count
 * and appends a link label, which makeClickableSpan turns into a clickable span. Clicking the span
 * restores the full text from the tag and schedules the opposite truncation, so the view
 * alternates between three lines with the more label and the full text with the less label.
 */
package app.basket2;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.util.Iterator;
import java.util.Map;

import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout headerLayout;
    ImageView image;
    ImageView labelImage;
    TextView nameView;
    TextView descriptionView;
    TextView caloriesView;
    TextView priceView;
    RelativeLayout descriptionContainer;
    Context context;

    public ProductViewHolder(View itemView) {
        super(itemView);
        headerLayout = itemView.findViewById(ResourceIds.productHeader);
        image = itemView.findViewById(ResourceIds.productImage);
        labelImage = itemView.findViewById(ResourceIds.productLabelImage);
        nameView = itemView.findViewById(ResourceIds.productName);
        caloriesView = itemView.findViewById(ResourceIds.productCalories);
        descriptionView = itemView.findViewById(ResourceIds.productDescription);
        priceView = itemView.findViewById(ResourceIds.productPrice);
        descriptionContainer = itemView.findViewById(ResourceIds.descriptionContainer);
        context = itemView.getContext();
    }

    // Makes linkText clickable; a click restores the full text and truncates it again the other way.
    private SpannableStringBuilder makeClickableSpan(Spanned descriptionHTML, final String linkText, final boolean showReadMoreOnExpand) {
        String descriptionAsString = descriptionHTML.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(descriptionHTML);
        // Only the first occurrence of the label becomes clickable; if the label is absent, the
        // text is returned without a span.
        if (descriptionAsString.contains(linkText)) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    descriptionView.setLayoutParams(descriptionView.getLayoutParams());
                    // The tag holds the untruncated text saved by truncateDescription, so each
                    // toggle starts from the original before truncating again.
                    descriptionView.setText(descriptionView.getTag().toString(), TextView.BufferType.SPANNABLE);
                    descriptionView.invalidate();
                    // A true flag means the text is currently collapsed, so expanding passes -1 to
                    // keep every line and append the less label; otherwise the text collapses back
                    // to three lines with the more label.
                    if (showReadMoreOnExpand)
                        truncateDescription(-1, context.getString(StringIds.showLessLabel), false);
                    else
                        truncateDescription(3, context.getString(StringIds.showMoreLabel), true);

                    // A fresh transition is set on each click so the container animates its height
                    // change.
                    descriptionContainer.setLayoutTransition(new LayoutTransition());
                    descriptionContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                }
            }, descriptionAsString.indexOf(linkText), descriptionAsString.indexOf(linkText) + linkText.length(), 0);

        }

        return ssb;
    }

    private void truncateDescription(final int maxLines, final String appendText, final boolean showReadMoreOnExpand) {
        // The tag is written only once, so later calls that see truncated text do not overwrite
        // the original.
        if (descriptionView.getTag() == null) {
            descriptionView.setTag(descriptionView.getText());
        }

        // Line counts and line ends exist only after layout, so the work waits for the next global
        // layout.
        ViewTreeObserver vto = descriptionView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself first, so the layouts triggered by its own setText
                // calls do not run it again.
                removeLayoutListener(descriptionView, this);

                String text;
                int lineCount = descriptionView.getLineCount();
                int nLineEndIndex = 0;

                // Three cases: text within the limit is kept as is; text over the limit is cut
                // near the end of line maxLines; a maxLines of zero or less keeps every line and
                // appends the label.
                if (maxLines > 0 && lineCount <= maxLines)
                    text = descriptionView.getText().toString();
                else if (maxLines > 0 && lineCount > maxLines) {
                    nLineEndIndex = descriptionView.getLayout().getLineEnd(maxLines - 1);
                    text = descriptionView.getText().subSequence(0, Math.max(0, nLineEndIndex - appendText.length() - 10)) + "... " + appendText;
                } else {
                    int linCount = descriptionView.getLayout().getLineCount();
                    nLineEndIndex = descriptionView.getLayout().getLineEnd(linCount - 1);
                    text = descriptionView.getText().subSequence(0, nLineEndIndex) + " " + appendText;
                }
                descriptionView.setText(text);
                descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
                // The text is re-parsed with Html.fromHtml before the span is added so markup
                // renders, and LinkMovementMethod lets the span receive clicks.
                descriptionView.setText(makeClickableSpan(Html.fromHtml(descriptionView.getText().toString()), appendText, showReadMoreOnExpand), TextView.BufferType.SPANNABLE);
            }
        };
        vto.addOnGlobalLayoutListener(listener);
    }

    private void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);

    }

    private void showDescription(Product product) {
        String description = product.description;
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            // Text is set and truncated only while the view is empty, so a rebind keeps the
            // current expanded or collapsed state.
            if (TextUtils.isEmpty(descriptionView.getText())) {
                descriptionView.setText(description.trim());
                truncateDescription(3, context.getString(StringIds.showMoreLabel), true);
            }
        } else
            descriptionView.setVisibility(View.GONE);
    }

    public void bindProduct(Product product, double price, String calories) {
        if (product != null) {
            nameView.setText(product.getProductName());
            showDescription(product);

            String imgPath = product.imageUrl;
            // The default product image shows while loading and on failure.
            Picasso.with(DrabeLioApplication.getInstance())
                    .load(imgPath)
                    .placeholder(DrawableIds.defaultProductImage)
                    .error(DrawableIds.defaultProductImage)
                    .into(image);

            Map<String, Map<String, String>> menuLabel = product.menuLabelsHash;
            if (menuLabel != null && !menuLabel.isEmpty()) {
                Iterator<String> it = product.menuLabelsHash.keySet().iterator();
                // Only the first key in the map's iteration order is used; its "mobile-app" entry
                // is the label image URL, and the key becomes the content description.
                if (it.hasNext()) {
                    String key = it.next();
                    String labelPath = product.menuLabelsHash.get(key).get("mobile-app");
                    Picasso
                            .with(DrabeLioApplication.getInstance())
                            .load(labelPath)
                            .into(labelImage);
                    labelImage.setContentDescription(key);
                }
            }
            // With empty calories the calories view's text is left untouched.
            if (!TextUtils.isEmpty(calories)) {
                caloriesView.setText(String.format(context.getString(StringIds.caloriesFormat), calories));
            }

            priceView.setText(context.getString(StringIds.priceFormat, price));
        }
    }
}
