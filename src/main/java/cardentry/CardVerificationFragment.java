package cardentry;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.stock.views.pay.merge.MergeCardDetailsDialog;

/**
 * Headless step of the card merge: MergeCardActivity adds it with the "cardNumber" and "pinCode"
 * arguments, and it hands them on to the merge confirmation dialog, then removes itself.
 */
public class CardVerificationFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MergeCardDetailsDialog dialog = new MergeCardDetailsDialog();
        dialog.setArguments(getArguments());
        dialog.show(getParentFragmentManager(), "MergeCardDetailsDialog");
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
