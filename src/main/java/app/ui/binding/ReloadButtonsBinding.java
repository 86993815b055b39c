/*
 * Binds a ReloadButtonsView root to its four buttons. The class has no inflate method: it only
 * wraps a view that already exists, such as the included sections HomeScreenBinding finds and
 * passes in. bind fetches the four buttons in order through nested null checks and throws naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;
import com.seltatix.apps.stock.views.pay.ReloadButtonsView;

/**
 * Binding class for the reload custom view that shows multiple buttons.
 */
public final class ReloadButtonsBinding {
    /**
     * The custom view that serves as the root view for the binding buttons.
     */
    private final ReloadButtonsView rootView;

    /**
     * The first button in the binding.
     */
    public final AppCompatButton firstButton;

    /**
     * The second button in the binding.
     */
    public final AppCompatButton secondButton;

    /**
     * The third button in the binding.
     */
    public final AppCompatButton thirdButton;

    /**
     * The fourth button in the binding.
     */
    public final AppCompatButton fourthButton;

    /**
     * Private; instances come only from bind, after all four buttons have been found.
     */
    private ReloadButtonsBinding(
            @NonNull ReloadButtonsView rootView,
            @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton,
            @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatButton fourthButton)
    {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @NonNull
    public ReloadButtonsView getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ReloadButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID to id before searching, so falling through to the break
        // leaves id at the button that returned null; for example, with the first two buttons
        // present and the third absent, the message names ResourceIds.reloadButtonThird.
        missingId:
        {
            final AppCompatButton _first = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.reloadButtonFirst);
            if (_first != null)
            {
                final AppCompatButton _second = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.reloadButtonSecond);
                if (_second != null)
                {
                    final AppCompatButton _third = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.reloadButtonThird);
                    if (_third != null)
                    {
                        final AppCompatButton _fourth = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.reloadButtonFourth);
                        if (_fourth != null)
                        {
                            // The root is cast to ReloadButtonsView only here, so a root of
                            // another type is reported as ClassCastException, and only when all
                            // four buttons exist.
                            return new ReloadButtonsBinding((ReloadButtonsView) rootView, _first, _second, _third, _fourth);
                        }
                    }
                }
            }

            break missingId;
        }

        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
