/*
 * Gives each screen a shared enter and exit animation and a toolbar taken from its layout.
 * onCreate plays the enter animation and finish plays the exit one, both picked by
 * getTransitionMode, which falls through a chain of overridable hooks that ends at isModal. Each
 * setContentView overload then runs onContentReady, which finds the first Toolbar in the content,
 * hides it or makes it the support action bar, and only then calls setupContent. The title, icon
 * and colour setters share the toolbar field, so they do nothing until a content view or
 * setToolbar has supplied one.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.stock.R;

/**
 * Base of the app's activities: the screen transition, the toolbar found in the content view
 * (title, icon, colour, up button) and the hooks subclasses override to change them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** How a screen comes in and goes out. */
    public enum ToolbarType {
        /** Slides up from the bottom, as a modal. */
        BTT,
        /** Slides in from the right and back out to the right. */
        LTR,
        /** No animation. */
        NONE,
        /** Slides in from the right on enter only. */
        RTLEONLY
    }

    /** Toolkit (bottom bar) style of a screen. */
    public enum ToolkitType {
        NONE,
        /** Bottom-to-top expandable bar. */
        BTTE
    }

    /**
     * Set by setupToolbarView from the content or by setToolbar; it stays null when the layout has
     * no Toolbar, so every use checks it first.
     */
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view exists yet at this point, so the animation depends only on the hooks and
        // not on the layout.
        applyActivityTransition();
    }

    /** Plays the enter animation of {@link #getTransitionMode()}. */
    protected void applyActivityTransition() {
        // RTLEONLY takes the same slide-in as LTR; the two differ only on exit, in finish.
        switch (getTransitionMode()) {
            case BTT:
                overridePendingTransition(R.anim.ui_slide_in_bottom, R.anim.ui_stay);
                break;
            case LTR:
            case RTLEONLY:
                overridePendingTransition(R.anim.ui_slide_in_right, R.anim.ui_slide_out_left);
                break;
            default:
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition is called right after super.finish so that it applies to this
        // closing.
        super.finish();
        switch (getTransitionMode()) {
            case BTT:
                overridePendingTransition(R.anim.ui_stay, R.anim.ui_slide_out_bottom);
                break;
            case LTR:
                overridePendingTransition(R.anim.ui_slide_in_left, R.anim.ui_slide_out_right);
                break;
            // NONE and RTLEONLY both land here, so an RTLEONLY screen leaves without animation.
            default:
                overridePendingTransition(0, 0);
                break;
        }
    }

    // ---- transition hooks: each defaults to the next, the last to LTR ----

    protected ToolbarType getTransitionMode() {
        // Overriding any hook in the chain decides the mode for every hook above it; with none
        // overridden, a screen gets BTT when isModal is true and LTR otherwise.
        return getAnimationType();
    }

    protected ToolbarType getAnimationType() {
        return getLayoutDirection();
    }

    protected ToolbarType getLayoutDirection() {
        return getToolbarType();
    }

    protected ToolbarType getToolbarType() {
        return getNavigationType();
    }

    protected ToolbarType getNavigationType() {
        return getHeaderType();
    }

    protected ToolbarType getHeaderType() {
        return getBarType();
    }

    protected ToolbarType getBarType() {
        return getTransitionStyle();
    }

    protected ToolbarType getTransitionStyle() {
        return isModal() ? ToolbarType.BTT : ToolbarType.LTR;
    }

    protected ToolkitType getToolkitType() {
        return ToolkitType.NONE;
    }

    // ---- toolbar hooks ----

    /** A modal screen comes up from the bottom. */
    protected boolean isModal() {
        return false;
    }

    protected boolean isSplashScreen() {
        return false;
    }

    protected boolean shouldHideToolbar() {
        return isSplashScreen();
    }

    protected boolean shouldUseToolbar() {
        return !shouldHideToolbar();
    }

    /** The screen draws its own toolbar: the base leaves it alone. */
    protected boolean hasCustomToolbar() {
        return false;
    }

    protected boolean showsBasketButton() {
        return false;
    }

    protected boolean shouldShowBackButton() {
        return false;
    }

    protected boolean showsBackButton() {
        return false;
    }

    protected boolean shouldShowBack() {
        return false;
    }

    protected boolean shouldShowUpButton() {
        return false;
    }

    protected boolean isBackButtonVisible() {
        return false;
    }

    protected boolean isBackNavigationEnabled() {
        return false;
    }

    protected boolean useBackNavigation() {
        return false;
    }

    protected boolean hasCustomBackButton() {
        return false;
    }

    private boolean backButtonShown() {
        // Any one of these eight hooks returning true turns the up button on; all of them return
        // false here, so a screen shows none unless it overrides one.
        return shouldShowBackButton() || showsBackButton() || shouldShowBack() || shouldShowUpButton()
                || isBackButtonVisible() || isBackNavigationEnabled() || useBackNavigation()
                || hasCustomBackButton();
    }

    // ---- content ----

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three content view overloads funnel here, so the toolbar is set up however a
        // subclass sets its layout, and set up again if it sets a new one.
        onContentReady();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentReady();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onContentReady();
    }

    /** Runs once the content view is set: sets up the toolbar, then the content. */
    protected void onContentReady() {
        // The toolbar comes first so that setupContent can already use getToolbar and
        // getSupportActionBar.
        setupToolbarView();
        setupContent();
    }

    protected void initViews() {
    }

    protected void setupContent() {
    }

    private void setupToolbarView() {
        if (hasCustomToolbar()) {
            return;
        }
        View content = findViewById(android.R.id.content);
        toolbar = content == null ? null : findToolbar(content);
        if (toolbar == null) {
            return;
        }
        if (!shouldUseToolbar()) {
            // The view stays in the layout but takes no space, and it does not become the action
            // bar; the field still holds it.
            toolbar.setVisibility(View.GONE);
            return;
        }
        useAsActionBar(toolbar);
    }

    /**
     * A fragment that brings its own toolbar makes it the screen's action bar.
     */
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            useAsActionBar(toolbar);
        }
    }

    private void useAsActionBar(Toolbar toolbar) {
        // From here getSupportActionBar wraps this toolbar; the up arrow and the home display both
        // follow backButtonShown.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            boolean back = backButtonShown();
            actionBar.setDisplayHomeAsUpEnabled(back);
            actionBar.setDisplayShowHomeEnabled(back);
        }
    }

    private static Toolbar findToolbar(View view) {
        // The search is depth-first, children in index order, so when a layout holds two toolbars
        // the first one met in that order is the one set up.
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
        // Once a toolbar is the support action bar, its title goes through the action bar; the
        // toolbar is set directly only when there is no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }

    public void setToolbarIcon(@DrawableRes int icon) {
        if (toolbar != null) {
            toolbar.setLogo(icon);
        }
    }

    public void setToolbarColor(@ColorRes int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the system back button: callbacks registered on the
            // dispatcher get it first, and with none of them the activity's default back handling
            // runs.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
