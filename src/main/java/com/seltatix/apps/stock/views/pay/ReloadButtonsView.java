/*
 * Shows a row of three preset amount buttons plus an "other" button, and tracks which one is
 * selected. Amounts exist only as button text: setButtonAmount writes a dollar-prefixed number,
 * and parseAmount reads it back by stripping every character except digits and dots. The selected
 * amount is therefore whatever text selectedButton shows. onFinishInflate finds the buttons, fills
 * them with the static presets and wires the clicks. The other button opens a dialog of multiples
 * of five, bounded by startIndex and endIndex, and the chosen value becomes its text and the
 * selection.
 */
package com.seltatix.apps.stock.views.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.di.ResourceIds;
import app.di.StringIds;
import app.location.DateFormats;
import logging.Logger;

import dialogs.ChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A view to show auto reload amounts and thresholds
 */
public class ReloadButtonsView extends LinearLayout implements View.OnClickListener {
    /**
     * Public, mutable presets; onFinishInflate applies the first four, and CardSettingActivity
     * passes the alt set to setAmounts for its threshold row.
     */
    public static int firstAmount = 15;
    public static int secondAmount = 25;
    public static int thirdAmount = 50;
    public static int defaultAmount = 25;
    public static int altFirstAmount = 5;
    public static int altSecondAmount = 10;
    public static int altThirdAmount = 20;
    public static int altDefaultAmount = 10;

    Button firstButton;
    Button secondButton;
    Button thirdButton;
    Button otherButton;
    Button selectedButton;
    /**
     * The dialog offers i*5 for every i from startIndex to endIndex inclusive; the defaults 2 and
     * 40 give $10 through $200.
     */
    private int startIndex = 2;
    private int endIndex = 40;
    View.OnClickListener otherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showOtherAmountDialog();
        }
    };

    public ReloadButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private double parseAmount(Button button) {
        try {
            // Removes everything but digits and dots, so "$25" parses as 25; text with no digits
            // left makes parsing throw, which is logged and yields 0.
            return Double.parseDouble(button.getText().toString().replaceAll("[^\\d.]", ""));
        } catch (Exception e) {
            Logger.log(e);
        }
        return 0;
    }

    private void setButtonAmount(Button button, double amount) {
        // parseAmount reads this text back, so any change to the format here must keep it
        // parseable there.
        button.setText("$" + DateFormats.formatDecimal(amount, 0));
    }

    private void showOtherAmountDialog() {
        List<String> optionList = new ArrayList<>();
        // With startIndex 1 and endIndex 20, this produces 20 options, $5 through $100.
        for (int i = startIndex; i <= endIndex; i++) {
            optionList.add("$" + i * 5);
        }
        new ChoiceDialog.Builder(getContext())
                .title("Other Amount")
                .items(optionList)
                .singleChoice(-1, new ChoiceDialog.SelectionCallback() {
                    @Override
                    public boolean onSelection(ChoiceDialog dialog, View itemView, int position, CharSequence text) {
                        if (!TextUtils.isEmpty(text)) {
                            // Writes the chosen value into the other button and routes through
                            // onClick, so it becomes the selection like a preset would.
                            setButtonAmount(otherButton, DateFormats.parseNumber(text.toString()));
                            onClick(otherButton);
                        }
                        return true;
                    }
                })
                .positiveText("Done")
                .negativeText("Cancel")
                .show();
    }

    public boolean hasSelection() {
        return selectedButton != null;
    }

    /**
     * Set display amounts for the buttons
     *
     * @param one     The first amount
     * @param two     The second amount
     * @param three   The third amount
     * @param selectd The selected amount
     */
    public void setAmounts(double one, double two, double three, double selectd) {
        setButtonAmount(firstButton, one);
        setButtonAmount(secondButton, two);
        setButtonAmount(thirdButton, three);
        // Runs after the three texts are set, because setDefaultAmount matches the amount against
        // the buttons' current text.
        setDefaultAmount(selectd);
    }

    /**
     * Get the amount associated with the currently selected buttons
     *
     * @return The amount
     */
    public double getSelectedAmount() {
        if (selectedButton != null) {
            return parseAmount(selectedButton);
        }
        return 0;
    }

    /**
     * Handle button click events
     *
     * @param v The button that has been clicked on the view
     */
    @Override
    public void onClick(View v) {
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
        selectedButton = (Button) v;
        selectedButton.setSelected(true);
        // Choosing any button other than "other" restores the other button's label, dropping any
        // custom amount it showed.
        if (v != otherButton) {
            otherButton.setText(StringIds.otherAmountLabel);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstButton = findViewById(ResourceIds.firstAmountButton);
        secondButton = findViewById(ResourceIds.secondAmountButton);
        thirdButton = findViewById(ResourceIds.thirdAmountButton);
        otherButton = findViewById(ResourceIds.otherAmountButton);
        // The buttons must be found before this call, since setAmounts writes to them.
        setAmounts(firstAmount, secondAmount, thirdAmount, defaultAmount);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        // The other button gets its own listener, so a tap opens the dialog instead of selecting
        // it directly.
        otherButton.setOnClickListener(otherClickListener);
    }

    /**
     * Set default amount for the buttons
     *
     * @param amount The default amount
     */
    public void setDefaultAmount(double amount) {
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
        // Zero means no saved amount and selects the second button. Otherwise the amount is
        // matched exactly against each preset: with presets 5, 10 and 20, an amount of 10 picks
        // the second button, while 35 lands on the other button showing $35.
        if (amount != 0) {
            selectedButton = otherButton;
            if (parseAmount(firstButton) == amount) {
                selectedButton = firstButton;
            } else if (parseAmount(secondButton) == amount) {
                selectedButton = secondButton;
            } else if (parseAmount(thirdButton) == amount) {
                selectedButton = thirdButton;
            }
            // Also rewrites a matching preset with the same value, and fills in the other button
            // when nothing matched.
            setButtonAmount(selectedButton, amount);
            selectedButton.setSelected(true);
        } else {
            onClick(secondButton);
        }
    }

    /**
     * Enable or disable the buttons
     *
     * @param active Specify whether the buttons are active or not
     */
    @Override
    public void setEnabled(boolean active) {
        firstButton.setEnabled(active);
        secondButton.setEnabled(active);
        thirdButton.setEnabled(active);
        otherButton.setEnabled(active);
        // Disabling clears every button's selected look, but selectedButton is kept, so
        // getSelectedAmount still returns the last choice.
        if (!active) {
            firstButton.setSelected(active);
            secondButton.setSelected(active);
            thirdButton.setSelected(active);
            otherButton.setSelected(active);
        }
    }

    public void setEndIndex(int index) {
        this.endIndex = index;
    }

    public void setStartIndex(int index) {
        this.startIndex = index;
    }
}
