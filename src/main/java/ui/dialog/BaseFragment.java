package ui.dialog;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments (the Hilt fragment bases extend it). */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }
}
