package app.basket2;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;

import java.util.List;

import app.modifier.ui.ModifierSelectionListener;
import ui.dialog.ProductCallback;

/**
 * Display contract the presenter drives: product info, price with an enabled flag, quantity with
 * the callback that reports plus or minus, modifier selections with the current default, and
 * disclaimers. It also opens the add-to-basket or edit-basket flow, handing over the model.
 */
public interface ProductDetailView {
    void showProduct(Product product, double menuCost, String calories);

    void showCategoryUpdate(ProductModifierCategory category, ProductModifierDefault defaultModifier);

    void showPrice(double price, boolean enabled);

    void showQuantity(int quantity, ProductCallback quantityListener);

    void showAddBasket(ProductDetailModel model);

    void showEditBasket(ProductDetailModel model);

    void showSelections(List categories, ProductModifierDefault defaultModifier);

    void setModifierListener(ModifierSelectionListener listener);

    void showDisclaimers(List disclaimers);
}
