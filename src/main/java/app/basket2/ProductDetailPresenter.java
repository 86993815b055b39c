/*
 * Mediates between a ProductDetailView and a ProductDetailModel. The view is attached, setModel
 * loads a model's selections, and bindView registers the modifier listener and renders. Modifier
 * and quantity callbacks change the model and re-render with disclaimers, while onAddToCart opens
 * an add or edit flow depending on whether the model came from an existing basket line. Every view
 * call is guarded by a null check, so callbacks arriving after detachView are ignored.
 */
package app.basket2;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.AnalyticsTracker;
import app.data.BasketManager;
import app.modifier.ui.ModifierSelectionListener;
import app.util3.AppConstants;
import app.util3.AppHelper;
import ui.dialog.ProductCallback;

public class ProductDetailPresenter {
    private ProductDetailView view;
    /**
     * Starts as an empty model so render works before setModel replaces it.
     */
    private ProductDetailModel model = new ProductDetailModel();

    public void attachView(ProductDetailView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void bindView() {
        if (view != null) {
            view.setModifierListener(modifierListener);
            // The first render skips disclaimers; only later renders from modifier or quantity
            // changes pass true.
            render(false);
        }
    }

    public void onAddToCart() {
        if (view != null) {
            if (model.getBasketProduct() == null) {
                view.showAddBasket(model);
            } else {
                // Only the edit path logs the update-order analytics event.
                AnalyticsTracker.getInstance().logUpdateOrder();
                view.showEditBasket(model);
            }
        }
    }

    public void render(boolean includeDisclaimers) {
        if (view != null) {
            view.showSelections(model.getCategories(), model.getDefaultModifier());
            double menuCost = model.getTotalCost();
            String calories = model.getCalories();
            view.showProduct(model.getProduct(), menuCost, calories);
            // The price control's enabled flag follows whether every required modifier is
            // selected.
            view.showPrice(menuCost, model.allRequiredSelected());
            view.showQuantity(model.getQuantity(), quantityListener);

            if (includeDisclaimers && model.getProduct() != null) {
                // A product whose metadata contains the calorie-disclaimer entry gets an empty
                // list; otherwise disclaimers come from the current basket's store.
                if (model.getProduct().metaDataList != null && model.getProduct().metaDataList.contains(AppConstants.calDisclaimerMeta))
                    view.showDisclaimers(new ArrayList());
                else
                    view.showDisclaimers(loadDisclaimers());
            }
        }
    }

    public void setModel(ProductDetailModel model) {
        this.model = model;
        // Selections load immediately so basket or default choices are in place before the first
        // render.
        this.model.loadSelections();
    }

    public void selectModifier(ProductModifierCategory category) {
        model.updateSelections(category);
    }

    private ModifierSelectionListener modifierListener = new ModifierSelectionListener() {
        @Override
        public void onCategoryChanged(ProductModifierCategory category) {
            if (view != null)
                view.showCategoryUpdate(category, model.getDefaultModifier());
        }

        @Override
        public void onModifierSelected(ProductModifier modifier, ProductModifierCategory category) {
            if (view != null) {

                // selectDefault also stores the matched default in the model, and later renders
                // pass it to the view.
                if (model.selectDefault(modifier)) {
                    // A default was matched: deselect the first combine modifier in each category
                    for (ProductModifierCategory c : (List<ProductModifierCategory>) model.getCategories()) {
                        for (ProductModifier pm : c.modifiers) {
                            if (AppHelper.isCombineModifier(pm)) {
                                // Only the first combine modifier found in each category is
                                // removed, then the inner loop stops.
                                c.removeSelectedModifier(pm, true);
                                break;
                            }
                        }
                    }
                }

                category.updateSelectedModifier(modifier);
                AnalyticsTracker.getInstance().logSelectSize(modifier.name.toLowerCase());

                render(true);
            }
        }
    };

    private ProductCallback quantityListener = new ProductCallback() {
        @Override
        public void onResult(Object result) {
            onQuantityChanged((Boolean) result);
        }

        public void onQuantityChanged(Boolean value) {
            if (view != null) {
                // True means plus and false means minus; a render happens only if the quantity
                // changed, so pressing minus at 1 does nothing.
                boolean render = value ? model.incrementQuantity() : model.decrementQuantity();
                if (render)
                    render(true);
            }
        }
    };

    /**
     * Returns an empty list when there is no basket.
     */
    private List loadDisclaimers() {
        List disclaimers = new ArrayList();
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket != null) {
            disclaimers = basket.store.getDisclaimers();
        }
        return disclaimers;
    }
}
