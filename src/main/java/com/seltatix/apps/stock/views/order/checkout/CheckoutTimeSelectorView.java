/*
 * Lets the user pick when an order is wanted, either ASAP or at a chosen date and time, and keeps
 * that choice in selectedTime for getBasketTimeWanted. onFinishInflate wires the buttons and the
 * radio group to this view, so it must run before any click or check. Choosing ASAP resets the
 * time to the basket's earliest ready time and disables both buttons, and choosing later enables
 * them. The date and time pickers write into selectedTime through Joda copies, and updateLabels
 * reprints both button labels after each change.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;

import app.data.BasketManager;
import org.joda.time.DateTime;
import app.di.ColorIds;
import app.di.ResourceIds;
import app.di.StringIds;

public class CheckoutTimeSelectorView extends RelativeLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Set only by the radio group; when true, updateLabels overwrites selectedTime with the basket
     * time.
     */
    private boolean asapSelected;
    Button timeButton;
    Button dateButton;
    RadioGroup timingGroup;
    /**
     * Null until a button is clicked or an ASAP reset succeeds; Joda DateTime is immutable, so
     * each setter reassigns the field.
     */
    private DateTime selectedTime;

    public CheckoutTimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies the date chosen in the DatePicker.
     */
    void setDate(int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, the stored time uses 1-based months
        selectedTime = selectedTime.year().setCopy(year);
        // For example, a picker month of 0 (January) is stored as monthOfYear 1.
        selectedTime = selectedTime.monthOfYear().setCopy(month + 1);
        selectedTime = selectedTime.dayOfMonth().setCopy(dayOfMonth);

        updateLabels();
    }

    /**
     * Default time when ASAP timing selection is made
     */
    void resetToBasketTime() {
        Basket basket = BasketManager.getInstance().getBasket();
        // Without a basket, selectedTime is left unchanged.
        if (basket == null) {
            return;
        }

        // earliestReadyTime is parsed with the pattern from the string resource, so that pattern
        // must match the basket's format or Joda throws.
        final String PATTERN = getContext().getString(StringIds.readyTimePattern);
        org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern(PATTERN);

        selectedTime = formatter.parseDateTime(basket.earliestReadyTime);
    }

    /**
     * Applies the time chosen in the TimePicker.
     */
    void setTime(int hourOfDay, int minute) {

        // The date fields are kept; only the hour and minute change.
        selectedTime = selectedTime.hourOfDay().setCopy(hourOfDay);
        selectedTime = selectedTime.minuteOfHour().setCopy(minute);

        updateLabels();
    }

    void updateLabels() {
        // ASAP reloads the basket time on every label refresh, so a date or time picked earlier is
        // dropped.
        if (asapSelected) {
            resetToBasketTime();

            timeButton.setEnabled(false);
            dateButton.setEnabled(false);

            timeButton.setTextColor(ContextCompat.getColor(getContext(), ColorIds.disabledText));
            dateButton.setTextColor(ContextCompat.getColor(getContext(), ColorIds.disabledText));
        } else {
            timeButton.setEnabled(true);
            dateButton.setEnabled(true);

            timeButton.setTextColor(ContextCompat.getColor(getContext(), ColorIds.enabledText));
            dateButton.setTextColor(ContextCompat.getColor(getContext(), ColorIds.enabledText));
        }

        // The date label prints the full month name and the day, e.g. "March 5"; the time label
        // below prints a 12-hour clock with AM/PM, e.g. "02:30 PM".
        org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("MMMM d");
        String date = formatter.print(selectedTime);
        dateButton.setText(date);

        formatter = org.joda.time.format.DateTimeFormat.forPattern("hh:mm a");
        String time = formatter.print(selectedTime);
        timeButton.setText(time);
    }

    public BasketTimeWanted getBasketTimeWanted() {
        return new BasketTimeWanted((selectedTime));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ResourceIds.asapRadio) {
            asapSelected = true;
            updateLabels();
        } else if (checkedId == ResourceIds.laterRadio) {
            asapSelected = false;
            updateLabels();
        }
    }

    @Override
    public void onClick(View v) {
        // Defaults to now so the pickers have a starting value before anything has been chosen.
        if (selectedTime == null) {
            selectedTime = DateTime.now();
        }
        if (v.equals(timeButton)) {
            // The final false argument gives a 12-hour picker, which matches the "hh:mm a" label.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int i, int i1) {
                    CheckoutTimeSelectorView.this.setTime(i, i1);
                }
            }, selectedTime.getHourOfDay(), selectedTime.getMinuteOfHour(), false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        } else if (v.equals(dateButton)) {
            // The month is passed as monthOfYear - 1 because the dialog takes 0-based months;
            // setDate adds the 1 back.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    CheckoutTimeSelectorView.this.setDate(i, i1, i2);
                }
            }, selectedTime.getYear(), selectedTime.getMonthOfYear() - 1, selectedTime.getDayOfMonth());
            datePickerDialog.setTitle("Select Date");
            datePickerDialog.show();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        timeButton = findViewById(ResourceIds.timeButton);
        dateButton = findViewById(ResourceIds.dateButton);
        timingGroup = findViewById(ResourceIds.timingGroup);
        timingGroup.setOnCheckedChangeListener(this);

        timeButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }
}
