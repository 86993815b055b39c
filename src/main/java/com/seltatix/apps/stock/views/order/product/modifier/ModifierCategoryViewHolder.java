/*
 * Renders one row of the modifier-category list. The constructor binds the annotated views, and
 * bindCategory fills them for one category and forwards taps on the row container to the given
 * listener. The summary line appears in the selected-modifier colour only when AppHelper builds a
 * non-empty summary from the category and its default; otherwise the line is hidden.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import com.seltatix.nomnomuisdk.utils.Localizer;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ModifierCategoryViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.categoryContainer)
  LinearLayoutCompat mCategoryContainer;
  @BindView(R.id.categoryNameTextView)
  DrabeLioTextView mCategoryNameTextView;
  @BindView(R.id.categorySelectionsTextView)
  DrabeLioTextView mCategorySelectionsTextView;

  public ModifierCategoryViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindCategory(final ProductModifierCategory category, final CategoryClickListener categoryListener, ProductModifierDefault defaultModifier) {
    // A new listener is set on every bind, so a reused row reports the category it was last bound
    // to, not an earlier one.
    mCategoryContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        categoryListener.onCategoryClick(category);
      }
    });

    mCategoryNameTextView.setText(Localizer.localize(category.name));

    String selections = AppHelper.buildModifierSummary(category, defaultModifier);
    // An empty summary hides the line so the row shows only the name. VISIBLE is set explicitly in
    // the other branch because an earlier bind may have hidden the line.
    if (selections.isEmpty()) {
      mCategorySelectionsTextView.setVisibility(View.GONE);
    } else {
      mCategorySelectionsTextView.setVisibility(View.VISIBLE);
      mCategorySelectionsTextView.setText(selections);
      mCategorySelectionsTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.selectedModifier));
    }
  }
}
