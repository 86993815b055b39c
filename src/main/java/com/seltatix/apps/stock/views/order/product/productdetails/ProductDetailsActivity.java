/*
 * Shows one product for adding to the basket, or for editing an existing basket line when a
 * BasketProduct extra is present. onCreate wires two lists and the view model's observers,
 * attaches the presenter, and starts loadModifiers. loadModifiers fetches the modifier categories
 * on a background task, then builds the model and has the presenter render it through the
 * ProductDetailView methods here, which fill SectionsAdapter's fields. A tap on a category row
 * opens ModifierCategoryActivity for a result, and the edited category goes back to the presenter.
 * The add and edit model hand-offs go to the view model, whose one-shot states close the screen or
 * show a message.
 */
package com.seltatix.apps.stock.views.order.product.productdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.product.modifier.CategoryClickListener;
import com.seltatix.apps.stock.views.order.product.modifier.ModifierCategoryActivity;
import com.seltatix.apps.stock.views.order.product.modifier.ModifierCategoryViewHolder;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import app.basket2.ProductDetailModel;
import app.basket2.ProductDetailPresenter;
import app.basket2.ProductDetailView;
import app.basket2.ProductDetailsView;
import app.basket2.ProductViewHolder;
import app.basket2.QuantityViewHolder;
import app.data.BasketManager;
import app.data.MenuManager;
import app.di.StringIds;
import app.modifier.ui.ModifierSelectionListener;
import app.util3.OneShot;
import butterknife.ButterKnife;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.dialog.ProductCallback;
import ui.helpers.DialogUtils;

/**
 * One product: its header, one row per modifier category (a tap opens the category's choices),
 * the quantity stepper, the disclaimers and the add/update button. ProductDetailPresenter keeps
 * the selections; ProductDetailViewModel adds the product to the basket or updates the basket
 * line being edited.
 */
public class ProductDetailsActivity extends BaseActivity implements GeneratedComponentManager<Object>, ProductDetailView {
    /**
     * Extra keys shared by start, startCrossSell and onCreate.
     */
    private static final String PRODUCT_KEY = "ProductDetailsActivity.product";
    private static final String BASKET_PRODUCT_KEY = "ProductDetailsActivity.basketProduct";
    private static final String CROSS_SELL_KEY = "ProductDetailsActivity.crossSell";
    /**
     * Ties onActivityResult to the category screen launched in setModifierListener.
     */
    private static final int CATEGORY_REQUEST = 301;

    Toolbar mToolbar;
    DrabeLioButton addOrUpdateProductButton;
    RecyclerView categoriesRecycler;
    RecyclerView disclaimerRecyclerView;
    NestedScrollView nestedScrollView;

    /**
     * The presenter lives as long as the activity; it is attached in onCreate and detached in
     * onDestroy.
     */
    private final ProductDetailPresenter presenter = new ProductDetailPresenter();
    private final SectionsAdapter sectionsAdapter = new SectionsAdapter();
    private final ProductDisclaimersAdapter disclaimersAdapter = new ProductDisclaimersAdapter();
    private ProductDetailViewModel viewModel;

    /**
     * volatile together with componentLock lets getComponentManager create the manager at most
     * once across threads, using double-checked locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps inject to a single run even if the context-available listener fires more than once.
     */
    private boolean injected = false;

    /**
     * The listener runs during super.onCreate, so injected fields are set before the rest of
     * onCreate uses them.
     */
    public ProductDetailsActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    /**
     * Opens the product; with a basket product the screen edits that basket line.
     */
    public static void start(Activity activity, Product product, BasketProduct basketProduct) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra(PRODUCT_KEY, Parcels.wrap(product));
        // The basket extra is only added when editing, and onCreate checks for it with hasExtra.
        if (basketProduct != null) intent.putExtra(BASKET_PRODUCT_KEY, Parcels.wrap(basketProduct));
        activity.startActivity(intent);
    }

    /**
     * Opens the product to add it; crossSell marks a product suggested from the basket.
     */
    public static void startCrossSell(Activity activity, Product product, boolean crossSell) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra(PRODUCT_KEY, Parcels.wrap(product));
        intent.putExtra(CROSS_SELL_KEY, crossSell);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        categoriesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so each list moves with the scrolling parent instead of
        // scrolling on its own.
        categoriesRecycler.setNestedScrollingEnabled(false);
        categoriesRecycler.setAdapter(sectionsAdapter);
        disclaimerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        disclaimerRecyclerView.setNestedScrollingEnabled(false);
        disclaimerRecyclerView.setAdapter(disclaimersAdapter);

        // The provider gets its factory from getDefaultViewModelProviderFactory below, which wraps
        // it for Hilt.
        viewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);
        // States arrive wrapped in a OneShot; handleState ignores a null wrapper or a null taken
        // value.
        viewModel.getState().observe(this, oneShot -> handleState((OneShot) oneShot));
        // A null or false value dismisses the dialog; only TRUE shows it.
        viewModel.isLoading().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) LoadingDialog.show(this);
            else LoadingDialog.dismiss();
        });

        Product product = Parcels.unwrap(getIntent().getParcelableExtra(PRODUCT_KEY));
        // This value is null when adding a new product. It decides the button label here and is
        // passed into the model that loadModifiers builds.
        BasketProduct basketProduct = getIntent().hasExtra(BASKET_PRODUCT_KEY)
                ? Parcels.unwrap(getIntent().getParcelableExtra(BASKET_PRODUCT_KEY)) : null;
        setToolbarTitle(product.getProductName());
        addOrUpdateProductButton.setText(getString(basketProduct == null ? StringIds.addToOrderLabel : StringIds.updateOrderLabel));
        presenter.attachView(this);
        // Comes after attachView so the presenter's later render calls reach this view.
        loadModifiers(product, basketProduct);
    }

    /**
     * The modifier categories come from the menu service (cached per product); the model is built
     * once they are there, so the first render shows the defaults or the basket line's choices.
     */
    private void loadModifiers(Product product, BasketProduct basketProduct) {
        // These are final holders because the anonymous task fills them on the background thread.
        // The one-slot array works as a mutable cell for the found product category.
        final List<ProductModifierCategory> categories = new ArrayList<>();
        final ProductCategory[] category = new ProductCategory[1];
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                // A null result leaves the category list empty, so the screen shows only the
                // header and quantity rows.
                List options = MenuManager.getInstance().getProductOptions(product);
                if (options != null) categories.addAll(options);
                Basket basket = BasketManager.getInstance().getBasket();
                // Without a basket, no store is known and the product category stays null.
                if (basket != null) category[0] = MenuManager.getInstance().findCategoryOf(basket.store, product);
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception exception) {
                LoadingDialog.dismiss();
                // The screen may have closed during the load; if so, nothing is set or shown.
                if (isFinishing() || isDestroyed()) return;
                if (exception != null) {
                    DialogUtils.showMessage(ProductDetailsActivity.this, exception.getMessage());
                    return;
                }
                // The model is built only after a load without error. On an error, a message is
                // shown and no model is set.
                presenter.setModel(new ProductDetailModel(product, basketProduct, category[0], categories));
                presenter.bindView();
                presenter.render(true);
            }
        });
    }

    private void handleState(OneShot oneShot) {
        Object state = oneShot == null ? null : oneShot.take();
        if (state == null) return;
        // Added and Updated are single instances compared by identity, and both close the screen.
        if (state == ProductDetailViewModel.ProductUiState.Added.INSTANCE
                || state == ProductDetailViewModel.ProductUiState.Updated.INSTANCE) {
            finish();
        } else if (state == ProductDetailViewModel.ProductUiState.Unavailable.INSTANCE) {
            DialogUtils.showMessage(this, getString(StringIds.productUnavailableMessage));
        } else if (state instanceof ProductDetailViewModel.ProductUiState.ProductError) {
            // Shows the message of the throwable carried in the error state.
            DialogUtils.showMessage(this, ((ProductDetailViewModel.ProductUiState.ProductError) state).getThrowable().getMessage());
        }
    }

    public void addOrUpdateProductButtonPressed() {
        presenter.onAddToCart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the category screen with data is used. A back press there keeps
        // the current selections.
        if (requestCode == CATEGORY_REQUEST && resultCode == RESULT_OK && data != null) {
            ProductModifierCategory edited = ModifierCategoryActivity.getCategory(data);
            if (edited != null) {
                // Hands the edited category to the presenter and re-renders so the rows reflect
                // it.
                presenter.selectModifier(edited);
                presenter.render(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy so it stops calling into views being
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    // region ProductDetailView

    @Override
    public void showProduct(Product product, double menuCost, String calories) {
        // These three fields feed only the header row at position 0, but the whole list is
        // refreshed.
        sectionsAdapter.product = product;
        sectionsAdapter.price = menuCost;
        sectionsAdapter.calories = calories;
        sectionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategoryUpdate(ProductModifierCategory category, ProductModifierDefault defaultModifier) {
        sectionsAdapter.defaultModifier = defaultModifier;
        // Category rows sit one position below their list index because the header takes row 0.
        // For example, a category at index 2 is row 3. If the category is not found, every row is
        // refreshed.
        int index = sectionsAdapter.categories.indexOf(category);
        if (index >= 0) sectionsAdapter.notifyItemChanged(index + 1);
        else sectionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPrice(double price, boolean enabled) {
        addOrUpdateProductButton.setEnabled(enabled);
    }

    @Override
    public void showQuantity(int quantity, ProductCallback quantityListener) {
        // The quantity row is the last row; a full refresh rebinds it with the new listener.
        sectionsAdapter.quantity = quantity;
        sectionsAdapter.quantityListener = quantityListener;
        sectionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddBasket(ProductDetailModel model) {
        viewModel.addProduct(model);
    }

    @Override
    public void showEditBasket(ProductDetailModel model) {
        viewModel.updateProduct(model);
    }

    @Override
    public void showSelections(List categories, ProductModifierDefault defaultModifier) {
        // The incoming list is copied into a new list, and null becomes empty. Empty categories
        // give just two rows: the header and the quantity row.
        sectionsAdapter.categories = categories == null ? new ArrayList<>() : new ArrayList<ProductModifierCategory>(categories);
        sectionsAdapter.defaultModifier = defaultModifier;
        sectionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setModifierListener(ModifierSelectionListener listener) {
        // Each category row tap opens the category screen under CATEGORY_REQUEST. The edited
        // category returns through onActivityResult.
        sectionsAdapter.categoryListener = category -> {
            ModifierCategoryActivity.startForResult(this, category, CATEGORY_REQUEST);
        };
    }

    @Override
    public void showDisclaimers(List disclaimers) {
        disclaimersAdapter.setDisclaimers(disclaimers);
        // The disclaimers list is hidden when there is nothing to show.
        disclaimerRecyclerView.setVisibility(disclaimers == null || disclaimers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // endregion

    /**
     * Product header, then one row per modifier category, then the quantity row.
     */
    static class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Row type depends only on position: the first row is the header, the last is the quantity
         * row, and any row between is a category.
         */
        static final int TYPE_PRODUCT = 0, TYPE_CATEGORY = 1, TYPE_QUANTITY = 2;
        Product product;
        double price;
        String calories;
        /**
         * Starts at 1 until showQuantity supplies the presenter's value.
         */
        int quantity = 1;
        ProductCallback quantityListener;
        List<ProductModifierCategory> categories = new ArrayList<>();
        ProductModifierDefault defaultModifier;
        /**
         * A no-op default, so a tap before setModifierListener does nothing.
         */
        CategoryClickListener categoryListener = category -> { };

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_PRODUCT;
            // With 3 categories there are 5 rows: row 0 is the header, rows 1 to 3 are categories,
            // and row 4 is the quantity row. With none, row 1 is the quantity row.
            if (position == getItemCount() - 1) return TYPE_QUANTITY;
            return TYPE_CATEGORY;
        }

        @Override
        public int getItemCount() {
            // The two extra rows are the header and the quantity row.
            return categories.size() + 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_PRODUCT)
                return new ProductViewHolder(inflater.inflate(R.layout.item_product_header, parent, false));
            if (viewType == TYPE_QUANTITY)
                return new QuantityViewHolder(inflater.inflate(R.layout.item_product_quantity, parent, false));
            return new ModifierCategoryViewHolder(inflater.inflate(R.layout.item_modifier_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Category rows map to categories.get(position - 1).
            if (holder instanceof ProductViewHolder) {
                ((ProductViewHolder) holder).bindProduct(product, price, calories);
            } else if (holder instanceof QuantityViewHolder) {
                // The quantity row stays unbound until showQuantity has supplied a listener.
                if (quantityListener != null) ((QuantityViewHolder) holder).bind(quantity, quantityListener);
            } else {
                ((ModifierCategoryViewHolder) holder).bindCategory(categories.get(position - 1), categoryListener, defaultModifier);
            }
        }
    }

    // region Hilt

    @Override
    public final Object generatedComponent() {
        // Hilt's generated component for this activity, created lazily by getComponentManager.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call during injection does not
            // inject again.
            injected = true;
            ((ProductDetailsView) generatedComponent()).inject(this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so ViewModelProvider can create
        // Hilt view models such as ProductDetailViewModel.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // endregion
}
