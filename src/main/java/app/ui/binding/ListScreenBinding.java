/*
 * Declares the data-binding type for the list screen layout, with thirteen public final view
 * fields set through a protected constructor and the instance itself produced by the data binding
 * library at inflation. Both inflate methods end in ViewDataBinding.inflateInternal with the
 * listScreen layout. The three-argument form supplies the default component, and the four-argument
 * form takes one from the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;

/**
 * Abstract, so instances come only from a subclass; callers obtain one through inflate, and the
 * fields hold whatever views that subclass passes to the constructor.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    public final RelativeLayout headerLayout;
    public final ConstraintLayout mainLayout;
    public final ImageView logoImage;
    public final TextView emptyText;
    public final RecyclerView itemList;
    public final LinearLayoutCompat buttonBar;
    public final NestedScrollView bodyScroll;
    public final ConstraintLayout footerLayout;
    public final TextView timeText;
    public final TextView dateText;
    public final LinearLayoutCompat filterBar;
    public final AppCompatTextView counterText;
    public final RecyclerView secondList;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view
     * as given.
     */
    protected ListScreenBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RelativeLayout headerLayout,
            ConstraintLayout mainLayout,
            ImageView logoImage,
            TextView emptyText,
            RecyclerView itemList,
            LinearLayoutCompat buttonBar,
            NestedScrollView bodyScroll,
            ConstraintLayout footerLayout,
            TextView timeText,
            TextView dateText,
            LinearLayoutCompat filterBar,
            AppCompatTextView counterText,
            RecyclerView secondList) {
        // localFieldCount sets how many observable fields ViewDataBinding tracks for change
        // listeners.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.mainLayout = mainLayout;
        this.logoImage = logoImage;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.buttonBar = buttonBar;
        this.bodyScroll = bodyScroll;
        this.footerLayout = footerLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.filterBar = filterBar;
        this.counterText = counterText;
        this.secondList = secondList;
    }

    @NonNull
    public static ListScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is looked up and passed on
        // Passes the default component, so the four-argument inflate sees it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates listScreen with the given root and attachToRoot and returns the
        // binding the library maps to that layout; the cast throws ClassCastException if that
        // binding is not a ListScreenBinding.
        return (ListScreenBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds2.listScreen,
                root,
                attachToRoot,
                component);
    }
}
