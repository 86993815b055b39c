/*
 * A header row for a modifier section: the constructor binds the two text views, and bindSection
 * writes the header and disclaimer text exactly as given.
 */
package com.seltatix.apps.stock.views.order.product.modifier;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;

public class ModifierSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.sectionHeader)
    TextView sectionHeader;
    @BindView(R.id.sectionDisclaimer)
    TextView sectionDisclaimer;

    public ModifierSectionHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both strings are set unconditionally and visibility is never changed, so an empty disclaimer
     * leaves its view in place with no text.
     */
    public void bindSection(String header, String disclaimer) {
        sectionHeader.setText(header);
        sectionDisclaimer.setText(disclaimer);
    }
}
