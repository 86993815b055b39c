/*
 * Shows one loyalty transaction as a list row: the constructor looks up the title, date and value
 * views once, and bind fills them for each transaction. bind writes the title and a month-day-year
 * date, then hides the value view when the event value is empty or exactly "0". Otherwise it picks
 * the value text by event type: buildValueText for check-in entries and as the fallback for
 * service adjustments, formatted prices for card events, and an empty string for any other type.
 */
package app.loyalty;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;

import app.location.DateFormats;

import app.di.ResourceIds;
import app.di.StringIds;

import app.util3.AppHelper;

public class LoyaltyTransactionViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView dateView;
    private TextView valueView;

    public LoyaltyTransactionViewHolder(View itemView, Activity activity) {
        super(itemView);
        bindViews(itemView);
    }

    // The event value holds the points and an optional bonus, separated by '|'.
    private String buildValueText(LoyaltyTransaction transaction) {
        StringBuilder builder = new StringBuilder();
        // split takes a regex, so the bar is escaped; a value without a bar yields one part, and
        // trailing empty parts are dropped.
        String[] parts = transaction.getEventValue().split("\\|");
        // Only reachable when the value is made of bars alone, e.g. "|", because split then drops
        // every empty part.
        if (parts.length == 0) return "";
        double pointValue = DateFormats.parseNumber(parts[0]);
        String formatted = DateFormats.formatDecimal(Math.abs(pointValue), 0);
        // Bonus is the absolute second part rounded with zero places, or 0 when there is no second
        // part; e.g. "-40|12" gives pointValue -40, formatted "40" because Math.abs drops the
        // sign, and a positive bonus.
        double bonusPoints = parts.length > 1 ? DateFormats.roundToDouble(Math.abs(DateFormats.parseNumber(parts[1])), 0) : 0.0D;

        // A positive bonus wins over every other case, so a bonus entry shows only the bonus
        // format string and never the base points.
        if (bonusPoints > 0) {
            builder.append(String.format(itemView.getContext().getString(StringIds.pointsBonusFormat), bonusPoints));
        } else if (pointValue < 0 && !TextUtils.isEmpty(transaction.getDescription())) {
            builder.append("Used ").append(formatted).append(" ").append(transaction.getDescription());
        } else if (pointValue != 0) {
            // A magnitude of at most 1 picks " Point" and a larger one picks " Points"; a
            // pointValue of 0 matches no branch and yields an empty string.
            builder.append(pointValue < 0 ? "-" : "+").append(formatted).append(Math.abs(pointValue) <= 1 ? " Point" : " Points");
        }
        return builder.toString();
    }

    private void bindViews(View itemView) {
        titleView = itemView.findViewById(ResourceIds.transactionTitle);
        dateView = itemView.findViewById(ResourceIds.transactionDate);
        valueView = itemView.findViewById(ResourceIds.transactionValue);
    }

    public void bind(LoyaltyTransaction transaction) {
        titleView.setText(transaction.getEventTitle());
        dateView.setText(DateFormats.formatDate(transaction.getDate(), DateFormats.DatePattern.MonthAndDayAndYear));
        String eventValue = transaction.getEventValue();

        // Checked before the switch, so buildValueText never sees an empty value; a value such as
        // "0.0" is not caught here and goes on to the switch.
        if (TextUtils.isEmpty(eventValue) || eventValue.equals("0")) {
            valueView.setVisibility(View.GONE);
            return;
        }
        String formattedValue;
        String eventType = transaction.getEventType();
        // A switch on a String throws NullPointerException if the event type is null.
        switch (eventType) {
            case "Check-in Activity":
            case "Void Check-in Activity":
                formattedValue = buildValueText(transaction);
                break;
            case "Brewhouse Card Balance Transfer":
            case "Brewhouse Card Load":
                // Load and transfer events always get a leading plus; plain card transactions, two
                // lines down, show the formatPrice output with no prefix added.
                formattedValue = "+" + AppHelper.formatPrice(eventValue);
                break;
            case "Brewhouse Card Transaction":
                formattedValue = AppHelper.formatPrice(eventValue);;
                break;
            case "Customer Service Adjustment":
                // A non-empty description replaces the computed points text entirely.
                formattedValue = TextUtils.isEmpty(transaction.getDescription())
                        ? buildValueText(transaction)
                        : transaction.getDescription();
                break;
            default:
                // Unknown types end with an empty value view that is still made visible below.
                formattedValue = "";
        }
        valueView.setText(formattedValue);

        // Visibility is reset because a recycled row may have been hidden by an earlier bind with
        // an empty value.
        valueView.setVisibility(View.VISIBLE);
    }
}
