/*
 * Shows the item layout by inflating ItemBinding and returning its root view, with no other logic.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.ItemBinding;

public class ContentFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        ItemBinding binding = ItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
