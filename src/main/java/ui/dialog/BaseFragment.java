package ui.dialog;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments (the Hilt fragment bases extend it). */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    /** Back navigation hook a child fragment hands up to its parent; nothing to do by default. */
    public void onBack() {
    }
}
