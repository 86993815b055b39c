/*
 * Binds the home layout to typed fields under a CoordinatorLayout root: an app bar, a header view,
 * two images, a fragment container, a content ConstraintLayout, a title, an overlay frame, a
 * button and a swipe-refresh layout. inflate inflates the layout and passes it to bind. bind looks
 * up each required child in a fixed sequence and builds the binding only when all ten are present;
 * on the first missing child it throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.stock.views.dashboard.HomeHeaderView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class HomeBinding
{

    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final ImageView avatarImage;
    public final HomeHeaderView header;
    public final ImageView logoImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final FrameLayout overlayFrame;
    public final SwipeRefreshLayout refreshLayout;
    public final FragmentContainerView fragmentContainer;
    /**
     * Parameter order differs from the order the fields are declared in, and the body assigns each
     * argument to its field by name. Callers must follow this parameter list, as bind does.
     */
    private HomeBinding(CoordinatorLayout coordinatorlayout, AppBarLayout appbarlayout, HomeHeaderView homeheaderview, ImageView imageview, FragmentContainerView fragmentcontainerview, ConstraintLayout constraintlayout, TextView textview, 
            ImageView imageview1, FrameLayout framelayout, Button button, SwipeRefreshLayout swiperefreshlayout)
    {
        rootView = coordinatorlayout;
        appBar = appbarlayout;
        header = homeheaderview;
        logoImage = imageview;
        fragmentContainer = fragmentcontainerview;
        contentLayout = constraintlayout;
        titleText = textview;
        avatarImage = imageview1;
        overlayFrame = framelayout;
        actionButton = button;
        refreshLayout = swiperefreshlayout;
    }

    public static HomeBinding bind(View view)
    {
        int i = ResourceIds.app_bar;
        // findChildViewById searches below the given view, not the view itself. A view of the
        // wrong type fails at the cast with ClassCastException instead of reaching the null check.
        AppBarLayout appbarlayout = (AppBarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if(appbarlayout != null)
        {
            i = ResourceIds.header;
            HomeHeaderView homeheaderview = (HomeHeaderView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if(homeheaderview != null)
            {
                i = ResourceIds.logo_image;
                ImageView imageview = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if(imageview != null)
                {
                    i = ResourceIds.fragment_container;
                    FragmentContainerView fragmentcontainerview = (FragmentContainerView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if(fragmentcontainerview != null)
                    {
                        // home_content supplies contentLayout and home_title supplies titleText;
                        // the field names do not repeat the ids.
                        i = ResourceIds.home_content;
                        ConstraintLayout constraintlayout = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if(constraintlayout != null)
                        {
                            i = ResourceIds.home_title;
                            TextView textview = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if(textview != null)
                            {
                                i = ResourceIds.avatar_image;
                                ImageView imageview1 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if(imageview1 != null)
                                {
                                    i = ResourceIds.overlay_frame;
                                    FrameLayout framelayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if(framelayout != null)
                                    {
                                        i = ResourceIds.home_action_button;
                                        Button button = (Button)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if(button != null)
                                        {
                                            i = ResourceIds.refresh_layout;
                                            SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            // All ten lookups succeeded, and the root itself must
                                            // be a CoordinatorLayout for this cast to pass.
                                            if(swiperefreshlayout != null)
                                                return new HomeBinding((CoordinatorLayout)view, appbarlayout, homeheaderview, imageview, fragmentcontainerview, constraintlayout, textview, imageview1, framelayout, button, swiperefreshlayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with i still holding the id of the lookup that failed.
        // For example, it holds overlay_frame when avatar_image was found but the overlay frame
        // was not.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    public static HomeBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // attachToRoot is false, so inflate returns the layout's own root, which is what bind
        // expects; with true it would return the parent instead. The view is added only
        // afterwards, and only when flag is set.
        View view = layoutinflater.inflate(LayoutIds2.home, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    /**
     * Returns the same CoordinatorLayout that bind received.
     */
    public CoordinatorLayout getRoot()
    {
        return rootView;
    }
}
