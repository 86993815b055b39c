/*
 * Builds the contact screen from two headers and four clickable text links for feedback, the FAQ,
 * the phone number and the email address. onCreate inflates and binds the layout, sets the title
 * and then runs setupLinks. Each of its helpers looks up one TextView and either sets its text or
 * gives TextLinkStyler a ClickableSpan. Feedback opens FeedbackActivity, the FAQ goes through
 * HelpLauncher, the phone link calls dialPhone and the email link calls sendEmail.
 */
package com.seltatix.apps.stock.views.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.HelpLauncher;
import ui.dialog.BaseActivity;
import com.seltatix.apps.stock.views.more.feedback.FeedbackActivity;
import ui.helpers.DialogUtils;
import ui.helpers.ActivityNavigator;
import ui.helpers.TextLinkStyler;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.background)
    ImageView background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.contactUsTitle));
        setupLinks();
    }

    /**
     * Takes the recipient from the same company_email string that the email link displays, so the
     * address shown and the address used always match.
     */
    private void sendEmail() {
        String to = getString(R.string.company_email);
        String subject = null;
        String body = null;
        ActivityNavigator.composeEmail(this, to, subject, body);
    }

    private void setupFeedbackLink() {
        TextView feedbackTextView = (TextView) findViewById(R.id.feedbackText);
        TextLinkStyler.setClickableLink(feedbackTextView, getString(R.string.contactUsFeedbackText), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.openScreen(ContactUsActivity.this, FeedbackActivity.class);
            }
        });
    }

    private void setupHelpHeader() {
        TextView textView = (TextView) findViewById(R.id.helpHeader);
        textView.setText(R.string.contactUsHelpHeader);
    }

    private void setupFaqLink() {
        TextView faqTextView = (TextView) findViewById(R.id.faqText);
        TextLinkStyler.setClickableLink(faqTextView, getString(R.string.contactUsFAQText), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HelpLauncher.launchFaqs(ContactUsActivity.this);
            }
        });
    }

    private void setupCustomerHeader() {
        TextView textView = (TextView) findViewById(R.id.customerHeader);
        textView.setText(R.string.contactUsCustomerHeader);
    }

    private void setupPhoneLink() {
        TextView contactNum = (TextView) findViewById(R.id.contactNum);
        // Wraps the phone string in underline and anchor markup so it reads as a link; a tap runs
        // the span below, which dials through dialPhone.
        String htmlString = "<u><a href='/phone'>" + getString(R.string.company_phone) + "</a></u>";
        TextLinkStyler.setClickableLink(contactNum, htmlString, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialPhone();
            }
        });
    }

    private void setupEmailLink() {
        TextView emailTextView = (TextView) findViewById(R.id.email);
        String htmlString = "<u><a href='/info'>" + getString(R.string.company_email) + "</a></u>";
        TextLinkStyler.setClickableLink(emailTextView, htmlString, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                sendEmail();
            }
        });
    }

    /**
     * Must run after setContentView, since each helper finds its TextView by id in the inflated
     * layout.
     */
    private void setupLinks() {
        setupHelpHeader();
        setupFeedbackLink();
        setupFaqLink();
        setupCustomerHeader();
        setupPhoneLink();
        setupEmailLink();
    }

    /**
     * Letters in the stored number become keypad digits, so "1-800-FLOWERS" turns into
     * "1-800-3569377", and an empty result shows an error dialog instead of dialing. ACTION_DIAL
     * only opens the dialer with the number filled in and places no call, so no call permission is
     * involved.
     */
    void dialPhone() {
        String phoneNumber = PhoneNumberUtils.convertKeypadLettersToDigits(getString(R.string.company_phone));
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            DialogUtils.showDialog(ContactUsActivity.this, getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
        } else {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
            startActivity(callIntent);
        }
    }

}
