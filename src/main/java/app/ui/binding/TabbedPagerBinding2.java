/*
 * Binds the tabbed_pager layout, whose root is a ConstraintLayout, to typed fields: a back button,
 * an icon, a header text, two TabLayouts, a content layout, a toolbar, a bottom bar and a
 * ViewPager2. inflate inflates the layout and passes it to bind. bind checks nine required
 * children in sequence and builds the binding only when every one exists; otherwise it throws with
 * the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class TabbedPagerBinding2
{

    private final ConstraintLayout rootView;
    public final AppCompatButton backButton;
    public final RelativeLayout bottomBar;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView headerText;
    public final ImageView iconImage;
    public final TabLayout secondTabLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    /**
     * The first TabLayout parameter goes to tabLayout and the second to secondTabLayout. Both have
     * the same type, so swapping the two arguments would swap the fields without any error.
     */
    private TabbedPagerBinding2(ConstraintLayout constraintlayout, AppCompatButton appcompatbutton, ImageView imageview, AppCompatTextView appcompattextview, TabLayout tablayout, TabLayout tablayout1, ConstraintLayout constraintlayout1, 
            Toolbar toolbar1, RelativeLayout relativelayout, ViewPager2 viewpager2)
    {
        rootView = constraintlayout;
        backButton = appcompatbutton;
        iconImage = imageview;
        headerText = appcompattextview;
        tabLayout = tablayout;
        secondTabLayout = tablayout1;
        contentLayout = constraintlayout1;
        toolbar = toolbar1;
        bottomBar = relativelayout;
        viewPager = viewpager2;
    }

    public static TabbedPagerBinding2 bind(View view)
    {
        int i = ResourceIds.back_button;
        // Lookups run back_button, icon_image, header_text, tab_layout, second_tab_layout,
        // content_layout, toolbar, bottom_bar, view_pager. i is reset before each one, so the
        // message below names the first id that failed.
        AppCompatButton appcompatbutton = (AppCompatButton)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if(appcompatbutton != null)
        {
            i = ResourceIds.icon_image;
            ImageView imageview = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if(imageview != null)
            {
                i = ResourceIds.header_text;
                AppCompatTextView appcompattextview = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if(appcompattextview != null)
                {
                    i = ResourceIds.tab_layout;
                    TabLayout tablayout = (TabLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if(tablayout != null)
                    {
                        i = ResourceIds.second_tab_layout;
                        TabLayout tablayout1 = (TabLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if(tablayout1 != null)
                        {
                            i = ResourceIds.content_layout;
                            ConstraintLayout constraintlayout = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if(constraintlayout != null)
                            {
                                i = ResourceIds.toolbar;
                                Toolbar toolbar1 = (Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if(toolbar1 != null)
                                {
                                    i = ResourceIds.bottom_bar;
                                    RelativeLayout relativelayout = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if(relativelayout != null)
                                    {
                                        i = ResourceIds.view_pager;
                                        ViewPager2 viewpager2 = (ViewPager2)androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        // All nine views exist, and the root must be a
                                        // ConstraintLayout or this cast throws ClassCastException.
                                        if(viewpager2 != null)
                                            return new TabbedPagerBinding2((ConstraintLayout)view, appcompatbutton, imageview, appcompattextview, tablayout, tablayout1, constraintlayout, toolbar1, relativelayout, viewpager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the toolbar present but bottom_bar absent, i equals bottom_bar here
        // and the message ends with that id's full package:type/name resource name.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    public static TabbedPagerBinding2 inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // When flag is true the view is added to viewgroup before bind runs, so if bind throws,
        // the view stays attached.
        View view = layoutinflater.inflate(LayoutIds2.tabbed_pager, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot()
    {
        // Returns the same ConstraintLayout that bind received as its view.
        return rootView;
    }
}
