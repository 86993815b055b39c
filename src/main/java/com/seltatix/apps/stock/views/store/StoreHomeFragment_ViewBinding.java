/*
 * Connects StoreHomeFragment to its layout by assigning eighteen view fields and wiring eight
 * debounced click targets to fragment methods. Every lookup goes through a required-view helper,
 * so a missing id or a view of the wrong type fails during binding rather than later. Views that
 * are both a field and a click target, such as storeSearchIcon and searchField, are found once and
 * cast. Views with only a click method are held solely in the view fields of this class. unbind
 * undoes both halves: it nulls the fragment's fields, then removes each listener it added and
 * drops its own references.
 */
package com.seltatix.apps.stock.views.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.R;

public class StoreHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private StoreHomeFragment target;

    /**
     * Each view given a click listener is kept here, so unbind can still reach it after the
     * fragment's fields are cleared.
     */
    private View viewSearchThisArea;

    private View viewStoreSearchIcon;

    private View viewDirectionButton;

    private View viewSearchField;

    private View viewSearchRow;

    private View viewFilterButton;

    private View viewSearchClear;

    private View viewCancelButton;

    public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
        this.target = target;

        View view;
        // The description strings name the field or method and serve only in the error raised when
        // a lookup fails.
        target.mLocationDisabledCardView = Utils.findRequiredViewAsType(source, R.id.locationDisabledCardView
                , "field 'mLocationDisabledCardView'", CardView.class);
        target.mEnableServiceButton = Utils.findRequiredViewAsType(source, R.id.enableServiceButton, "field 'mEnableServiceButton'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerView, "field 'horizontalRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.storeTabLayout, "field 'tabLayout'", TabLayout.class);
        // searchThisArea is assigned without a cast, so the fragment holds it as a plain View.
        view = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea' and method 'searchThisArea'");
        target.searchThisArea = view;
        viewSearchThisArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchThisArea();
            }
        });
        target.searchLocatorToolbar = Utils.findRequiredView(source, R.id.searchLocatorToolbar, "field 'searchLocatorToolbar'");
        target.toolbarContainer = Utils.findRequiredView(source, R.id.toolbarContainer, "field 'toolbarContainer'");
        target.searchResults = Utils.findRequiredView(source, R.id.searchResults, "field 'searchResults'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LottieAnimationView.class);
        // The search icon and the search row bound below both call onSearchClicked, giving two
        // entry points to the same action.
        view = Utils.findRequiredView(source, R.id.storeSearchIcon, "field 'storeSearchIcon' and method 'onSearchClicked'");
        target.storeSearchIcon = Utils.castView(view, R.id.storeSearchIcon, "field 'storeSearchIcon'", ImageView.class);
        viewStoreSearchIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked();
            }
        });
        target.parentLayout = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'");
        // The direction button, like searchThisArea, is kept uncast and forwards clicks to the
        // fragment method of the same name.
        view = Utils.findRequiredView(source, R.id.directionButton, "field 'directionButton' and method 'directionButton'");
        target.directionButton = view;
        viewDirectionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.directionButton();
            }
        });
        target.noStoreAlert = Utils.findRequiredViewAsType(source, R.id.no_store_alert, "field 'noStoreAlert'", CardView.class);
        target.store_home_wrapper = Utils.findRequiredViewAsType(source, R.id.store_home_wrapper, "field 'store_home_wrapper'", RelativeLayout.class);
        // The search text field is both a field and a click target, and its clicks go to the
        // fragment method of the same name.
        view = Utils.findRequiredView(source, R.id.searchField, "field 'searchField' and method 'searchField'");
        target.searchField = Utils.castView(view, R.id.searchField, "field 'searchField'", EditText.class);
        viewSearchField = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchField();
            }
        });
        target.mobileOrdersFilterView = Utils.findRequiredView(source, R.id.mobileOrdersFilterView, "field 'mobileOrdersFilterView'");
        // The search row has no fragment field, so only viewSearchRow keeps it.
        view = Utils.findRequiredView(source, R.id.searchRow, "method 'onSearchClicked'");
        viewSearchRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked();
            }
        });
        // The filter, clear and cancel views are click-only targets, each forwarding to the
        // fragment method of the same name.
        view = Utils.findRequiredView(source, R.id.filterButton, "method 'filterButton'");
        viewFilterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchClear, "method 'searchClear'");
        viewSearchClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelButton'");
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelButton();
            }
        });
    }

    @Override
    public void unbind() {
        StoreHomeFragment target = this.target;
        // Fails on a second call. The target is read into a local first so the field can be nulled
        // before the fragment's views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocationDisabledCardView = null;
        target.mEnableServiceButton = null;
        target.recyclerView = null;
        target.horizontalRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.tabLayout = null;
        target.searchThisArea = null;
        target.searchLocatorToolbar = null;
        target.toolbarContainer = null;
        target.searchResults = null;
        target.progressBar = null;
        target.storeSearchIcon = null;
        target.parentLayout = null;
        target.directionButton = null;
        target.noStoreAlert = null;
        target.store_home_wrapper = null;
        target.searchField = null;
        target.mobileOrdersFilterView = null;

        // Detaching the listeners stops clicks from reaching the fragment after unbinding.
        viewSearchThisArea.setOnClickListener(null);
        viewSearchThisArea = null;
        viewStoreSearchIcon.setOnClickListener(null);
        viewStoreSearchIcon = null;
        viewDirectionButton.setOnClickListener(null);
        viewDirectionButton = null;
        viewSearchField.setOnClickListener(null);
        viewSearchField = null;
        viewSearchRow.setOnClickListener(null);
        viewSearchRow = null;
        viewFilterButton.setOnClickListener(null);
        viewFilterButton = null;
        viewSearchClear.setOnClickListener(null);
        viewSearchClear = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
    }
}
