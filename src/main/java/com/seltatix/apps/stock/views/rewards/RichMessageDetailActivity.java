/*
 * Screen for one rich message passed under the "richMessage" extra. onCreate binds the views and
 * calls bindMessage. bindMessage unwraps the message with Parceler and loads its hero image when
 * one exists. It uses the title for both the toolbar and the heading, sets the body and formats an
 * end-date line. parseEndDate turns the end-date string into a Date using a pattern from
 * resources.
 */
package com.seltatix.apps.stock.views.rewards;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.RichMessage;
import com.seltatix.DrabeLioCoreSDK.Models.RichMessageHeroContent;
import app.location.DateFormats;
import com.seltatix.apps.stock.R;
import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class RichMessageDetailActivity extends BaseActivity {
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.offerMessage)
    TextView offerMessage;
    @BindView(R.id.offerName)
    DrabeLioTextView offerName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Date parseEndDate(RichMessage richMessage) {
        // The pattern comes from a string resource, so stored end dates must follow that
        // resource's format.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.richMessageDateFormat));
        Date date2 = null;
        try {
            date2 = dateFormat.parse(richMessage.getEndDate());
            return date2;
        } catch (ParseException error) {
            Timber.d(error);
            return date2;
        }
    }

    private void bindMessage() {
        // Extras come from ActivityNavigator; the message must be present, since the next line
        // reads its fields.
        RichMessage message = (RichMessage) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("richMessage"));
        RichMessageHeroContent richMessageHeroContent = message.heroContent;
        if (richMessageHeroContent != null) {
            Picasso.with(this).load(richMessageHeroContent.url).into(this.backgroundImage);
        }
        setToolbarTitle(message.title);
        this.offerName.setText(message.title);
        this.offerMessage.setText(message.body);
        // An empty end date blanks the date line and skips parsing; getEndDate must not return
        // null here.
        if (message.getEndDate().isEmpty()) {
            this.date.setText("");
            return;
        }
        // Shown as month and day only, upper-cased, inside the valid-through text.
        this.date.setText(String.format(getString(R.string.richMessageValidThrough), DateFormats.format(parseEndDate(message), DateFormats.DatePattern.MonthAndDay).toUpperCase()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_message_detail);
        ButterKnife.bind(this);
        bindMessage();
    }

    @Override
    protected boolean shouldShowUpButton() {
        return true;
    }
}
