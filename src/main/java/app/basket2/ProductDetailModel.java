/*
 * Holds the editable state of one product being configured for the basket: its modifier
 * categories, the matched default modifier, notes and a quantity that the step methods keep
 * between 1 and 10. loadSelections seeds category selections either from an existing basket
 * entry's choices or from each category's defaults, then scans the selected modifiers for a
 * matching product default. Cost and calories are derived on demand from the current selections,
 * so they reflect whatever the categories hold at call time.
 */
package app.basket2;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailModel {
    private Product product;
    private ProductCategory category;
    /**
     * Raw list whose elements are cast to ProductModifierCategory in every loop, so any other
     * element type fails with ClassCastException.
     */
    private List categories;
    /**
     * Null means a new product and non-null means editing an existing basket line; this choice
     * drives quantity seeding and loadSelections.
     */
    private BasketProduct basketProduct;
    private ProductModifierDefault defaultModifier = null;
    private String notes;
    private int quantity;
    /**
     * Bounds are applied only by incrementQuantity and decrementQuantity; the constructor does not
     * clamp, so a basket quantity outside 1..10 is kept until the user changes it.
     */
    private static int minQuantity = 1;
    private static int maxQuantity = 10;

    /**
     * Leaves basketProduct, category and defaultModifier null, with an empty category list so
     * every category loop does nothing.
     */
    public ProductDetailModel() {
        product = new Product();
        categories = new ArrayList<>();
        notes = "";
        quantity = 1;
    }

    public ProductDetailModel(Product product, BasketProduct basketProduct, ProductCategory category, List categories) {
        this.product = product;
        this.categories = categories;
        this.basketProduct = basketProduct;
        this.category = category;
        notes = "";

        if (basketProduct != null)
            quantity = basketProduct.quantity;
        else
            quantity = 1;
    }

    /**
     * Returns true when the category list is empty.
     */
    public boolean allRequiredSelected() {
        for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
            if (!pmc.areAllRequiredModifiersSelected())
                return false;
        }
        return true;
    }

    /**
     * The first default whose modifier name is contained in the lowercased modifier name wins and
     * is stored; for example, "Large Combo" becomes "large combo" and matches a default named
     * "combo". With no match, the stored default is left as it was rather than cleared.
     */
    public boolean selectDefault(ProductModifier selectedModifier) {
        for (ProductModifierDefault pmd : product.getProductDefaults()) {
            if (selectedModifier.name.toLowerCase().contains(pmd.getModifierName())) {
                defaultModifier = pmd;
                return true;
            }
        }
        return false;
    }

    /**
     * Must run after categories are set; the presenter calls it from setModel. The local
     * basketProduct is the same object as the field.
     */
    public void loadSelections() {
        if (basketProduct != null) {
            BasketProduct basketProduct = getBasketProduct();
            ArrayList<BasketChoice> choices = basketProduct.choices;
            for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
                pmc.selectBasketModifiers(choices);
            }
            quantity = basketProduct.quantity;
        } else {
            for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
                pmc.selectDefaultModifiers();
            }
        }

        // Runs after either branch so defaultModifier reflects whichever selections were just
        // applied.
        for (ProductModifierSelected pms : (List<ProductModifierSelected>) getSelectedModifiers()) {
            selectDefault(pms.productModifier);
        }
    }

    /**
     * At 10 this returns false and leaves quantity unchanged; the return value tells the caller
     * whether a re-render is needed.
     */
    public boolean incrementQuantity() {
        boolean quantityChanged = false;
        if (quantity < maxQuantity) {
            quantityChanged = true;
            quantity++;
        }

        return quantityChanged;
    }

    public boolean decrementQuantity() {
        boolean quantityChanged = false;
        if (quantity > minQuantity) {
            quantityChanged = true;
            quantity--;
        }

        return quantityChanged;
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public List getCategories() {
        return categories;
    }

    public Product getProduct() {
        return product;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public ProductModifierDefault getDefaultModifier() {
        return defaultModifier;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Collects each category's selections in category order into a new list; the modifiers in it
     * are the categories' own objects.
     */
    public List getSelectedModifiers() {
        List selected = new ArrayList();
        for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
            selected.addAll(pmc.getSelectedModifiers());
        }
        return selected;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Unit price is the product base cost plus each category's selected cost. For example, a 5.00
     * base with 0.50 and 1.00 add-ons gives 6.50, and getTotalCost at quantity 3 returns 19.50.
     */
    private double calculateCost() {
        double cost = product.cost;
        for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
            cost += pmc.getSelectedCost();
        }

        return cost;
    }

    public double getTotalCost() {
        return calculateCost() * quantity;
    }

    public void setDefaultModifier(ProductModifierDefault defaultModifier) {
        this.defaultModifier = defaultModifier;
    }

    /**
     * Only categories equal to the one passed, by ProductModifierCategory.equals, take its
     * selections.
     */
    public void updateSelections(ProductModifierCategory selectedCategory) {
        for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
            if (selectedCategory.equals(pmc)) {
                pmc.updateSelections(selectedCategory);
            }
        }
    }

    /**
     * Returns the first selected modifier of the first category named "size" (ignoring case) that
     * has a selection, and returns null when no size category has one.
     */
    private ProductModifier findSizeModifier() {
        ProductModifier modifier = null;
        if (categories != null) {
            for (ProductModifierCategory pmc : (List<ProductModifierCategory>) categories) {
                if (pmc.name.equalsIgnoreCase("size")) {
                    List selectedModifiers = pmc.getSelectedModifiers();
                    if (selectedModifiers != null) {
                        for (ProductModifierSelected pms : (List<ProductModifierSelected>) selectedModifiers) {
                            return pms.productModifier;
                        }
                    }
                }
            }
        }

        return modifier;
    }

    /**
     * Prefers the selected size's calorie range and falls back to the product's own base and max
     * calories, both joined through AppUtils.formatJoinedParts with "-".
     */
    public String getCalories() {
        String calorie = "";
        ProductModifier size = findSizeModifier();
        if (size != null) {
            calorie = AppUtils.formatJoinedParts(size.baseCalories, size.maxCalories, "-", "%1$s");
            return calorie;
        }

        return AppUtils.formatJoinedParts(product.baseCalories, product.maxCalories, "-", "%1$s");
    }
}
