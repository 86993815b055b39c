/*
 * Offers four tip options, three presets and a custom amount, and reports the chosen tip as a
 * dollar value. While the subtotal is under 5.0 and percentages are not forced, the presets are
 * fixed dollar amounts; otherwise they are percentages of the subtotal. selectTip stores the
 * index, repaints the highlight and notifies the listener, which reads the amount back through
 * getSelectedTip; the done key in the custom field notifies it too. The field is looked up in
 * onFinishInflate, so the view must be inflated before updateSelection or validateCustomTip run.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;
import app.location.DateFormats;
import logging.Logger;
import app.util3.CurrencyTextWatcher;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public class CheckoutTipView extends LinearLayout {
    /**
     * Parallel arrays indexed by option position; the value -1 in the last entries marks the
     * custom option.
     */
    int tipViewIds[] = {ResourceIds.tipOptionLow, ResourceIds.tipOptionMedium, ResourceIds.tipOptionHigh, ResourceIds.tipOptionCustom};
    double tipValues[] = {0.5, 1.0, 1.5, -1};
    int tipPercents[] = {15, 20, 25, -1};
    MaterialEditText customTipEditText;
    private double subtotal = 0.0;
    /**
     * Valid tips lie above minTip and at most maxTip: with the defaults, 0.10 and 100.00 pass
     * while 100.01 fails. setTipRange replaces both bounds.
     */
    private double minTip = 0.09f;
    private double maxTip = 100.0f;
    private final int customTipIndex = 3;
    /**
     * Sentinel index for no selection, for which getSelectedTip returns 0.0; the selection starts
     * at index 1, the middle preset.
     */
    private final int noneIndex = Integer.MIN_VALUE;
    private int selectedIndex = 1;
    private boolean alwaysShowPercentages = false;
    TipSelectedListener tipListener;

    // Small orders show fixed dollar amounts instead of percentages.
    private boolean showDollarAmounts() {
        return !alwaysShowPercentages && subtotal < 5.0;
    }

    public CheckoutTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasValidTip() {
        double selectedTip = getSelectedTip();
        return selectedTip > minTip && selectedTip <= maxTip;
    }

    private void onTipClicked(int index, View view) {
        selectTip(index);
    }

    /**
     * Rebuilds every option: rounded backgrounds for the first and last option, click listeners
     * that select by position, and either the custom label or a dollar or percent label. It runs
     * from onFinishInflate and setSubtotal; setAlwaysShowPercentages alone does not relabel.
     */
    public void updateTipLabels() {
        for (int i = 0; i < tipValues.length; ++i) {
            RelativeLayout button = findViewById(tipViewIds[i]);
            if (i == 0) {
                button.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.tipOptionBackgroundStart));
            } else if (i == (tipValues.length - 1)) {
                button.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.tipOptionBackgroundEnd));
            } else {
                button.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.tipOptionBackgroundMiddle));
            }
            final int index = i;
            button.setOnClickListener((view) -> onTipClicked(index, view));
            TextView textLabel = button.findViewById(ResourceIds.tipOptionLabel);
            if (tipValues[i] == -1) {
                textLabel.setText(getContext().getText(StringIds.customTipLabel));
            } else {
                if (showDollarAmounts()) {
                    textLabel.setText(String.format(getContext().getString(StringIds.tipAmountFormat), DateFormats.formatDecimal(tipValues[i], 2)));
                } else {
                    textLabel.setText(String.format(getContext().getString(StringIds.tipPercentFormat), tipPercents[i]));
                }
            }
        }
    }

    public void setTipRange(double minTip, double maxTip) {
        this.minTip = minTip;
        this.maxTip = maxTip;
    }

    /**
     * The index is stored before repainting and notifying, so the listener's updateTotals sees the
     * new tip.
     */
    public void selectTip(int which) {
        this.selectedIndex = which;
        updateSelection();
        if (tipListener != null) {
            tipListener.onTipSelected();
        }
    }

    public interface TipSelectedListener {
        public void onTipSelected();
    }

    /**
     * For custom, the text's digits are read as cents, as CurrencyTextWatcher formats them, and empty text gives 0.0 and
     * is logged. Presets give the dollar value or a percentage of the subtotal rounded to two
     * places, e.g. 15% of 10.10 is 1.515, which rounds to two places.
     */
    public double getSelectedTip() {
        if (selectedIndex == customTipIndex && customTipEditText != null) {
            double result = 0.0;
            try {
                // All non-digits are stripped, so "$12.34" becomes 1234 and movePointLeft gives
                // 12.34; empty text makes BigDecimal throw, and the catch below handles it.
                String text = customTipEditText.getText().toString().replaceAll("[^\\p{Nd}]", "");
                result = new java.math.BigDecimal(text).movePointLeft(2).doubleValue();
            } catch (Exception e) {
                Logger.logException(e);
            }
            return result;
        }
        // Checked before the presets so the sentinel never indexes the arrays.
        if (selectedIndex == noneIndex) {
            return 0.0;
        }
        // With a subtotal of 4.00, index 2 returns 1.5; with a subtotal of 20.00 and percentages,
        // index 1 returns 20% of 20.00, which is 4.00.
        if (showDollarAmounts()) {
            return tipValues[selectedIndex];
        } else {
            double percent = tipPercents[selectedIndex];
            return DateFormats.roundToDouble((percent / 100.0) * subtotal, 2);
        }
    }

    /**
     * Highlights only the selected option, and shows the custom field only while the custom option
     * is selected.
     */
    public void updateSelection() {
        for (int i = 0; i < tipValues.length; ++i) {
            RelativeLayout button = findViewById(tipViewIds[i]);
            TextView textLabel = button.findViewById(ResourceIds.tipOptionLabel);
            if (i == selectedIndex) {
                button.setSelected(true);
                textLabel.setTextColor(ContextCompat.getColor(getContext(), ColorIds.tipSelectedText));
            } else {
                button.setSelected(false);
                textLabel.setTextColor(ContextCompat.getColor(getContext(), ColorIds.tipUnselectedText));
            }
            customTipEditText.setVisibility(selectedIndex == customTipIndex ? VISIBLE : GONE);
        }
    }

    /**
     * Reads getSelectedTip, so it checks whatever option is selected; a tip at or below minTip
     * gets the too-low error, and one above maxTip gets the too-high error with maxTip in two
     * decimals, e.g. 100.00.
     */
    public void validateCustomTip() {
        final double customTip = getSelectedTip();
        if (customTip <= minTip) {
            customTipEditText.setError(getContext().getString(StringIds.tipTooLowError));
        } else if (customTip > maxTip) {
            customTipEditText.setError(String.format(getContext().getString(StringIds.tipTooHighError), DateFormats.formatDecimal(maxTip, 2)));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        customTipEditText = findViewById(ResourceIds.customTipInput);
        customTipEditText.addTextChangedListener(new CurrencyTextWatcher(customTipEditText));
        // The done key notifies the listener and then validates; returning false leaves the
        // editor's default handling in place.
        customTipEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (tipListener != null) {
                        tipListener.onTipSelected();
                        validateCustomTip();
                    }
                }
                return false;
            }
        });
        updateTipLabels();
    }

    public void setAlwaysShowPercentages(boolean alwaysShowPercentages) {
        this.alwaysShowPercentages = alwaysShowPercentages;
    }

    /**
     * Relabels at once, because the subtotal decides between dollar and percent labels.
     */
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
        updateTipLabels();
    }

    public void setTipSelectedInterface(TipSelectedListener tipListener) {
        this.tipListener = tipListener;
    }
}
