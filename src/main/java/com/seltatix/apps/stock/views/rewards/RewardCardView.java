/*
 * Card view that shows one loyalty reward: its title, an image loaded with Picasso, and a card
 * design marked selected or not. onFinishInflate finds the child views by id once the XML is
 * inflated, so bindReward must run only after inflation, or the fields are still null. bindReward
 * stores the reward and sets the title. It reloads the image only when the URL differs from the
 * one last loaded into this view, hides the expiry date and passes the selection flag to the card
 * design.
 */
package com.seltatix.apps.stock.views.rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.pay.CardDesignView;

public class RewardCardView extends RelativeLayout {
    ImageView alertIcon;
    CardDesignView cardDesign;
    TextView expireDate;
    ImageView image;
    /**
     * URL last handed to Picasso for this view, so binding the same URL again skips a reload.
     */
    String loadedImageUrl;
    private LoyaltyReward reward;
    TextView title;

    public RewardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindReward(LoyaltyReward reward, boolean isSelected) {
        this.reward = reward;

        this.title.setText(reward.getName());

        // Only reload the image when the URL changed since the last bind
        String currentImageUrl = reward.getImageUrl();
        if (this.loadedImageUrl == null || !this.loadedImageUrl.equals(currentImageUrl)) {
            // The same placeholder shows while the image loads and also when loading fails.
            Picasso.with(getContext()).load(currentImageUrl).placeholder(R.drawable.reward_item_placeholder).error(R.drawable.reward_item_placeholder).into(this.image);
            this.loadedImageUrl = currentImageUrl;
        }

        // The expiry date is hidden on every bind, whatever the reward.
        this.expireDate.setVisibility(View.GONE);

        if (isSelected) {
            if (this.cardDesign != null) this.cardDesign.setSelected(false);
            this.cardDesign.setSelected(true);
        } else {
            this.cardDesign.setSelected(false);
        }
    }

    public LoyaltyReward getReward() {
        return this.reward;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, which is why the lookups happen here and
        // not in the constructor.
        this.alertIcon = (ImageView) findViewById(R.id.alertIcon);
        this.image = (ImageView) findViewById(R.id.imageview);
        this.title = (TextView) findViewById(R.id.rewardTitle);
        this.expireDate = (TextView) findViewById(R.id.expireDate);
        this.cardDesign = (CardDesignView) findViewById(R.id.cardDesignView);
    }

    /**
     * Replaces the stored reward without touching any view; getReward returns it.
     */
    public void setReward(LoyaltyReward reward) {
        this.reward = reward;
    }
}
