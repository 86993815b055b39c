/*
 * Builds a reward-backed feed item, wraps it with Parceler into a Bundle, writes that Bundle into
 * a real Parcel and reads it back, then unwraps the copy and checks its view type, reward type,
 * date, the reward's name and channel, and the empty news slot.
 */
package com.seltatix.apps.stock.views.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

import app.rewards.RewardCatalog;

/**
 * J10, the offers feed: an item handed to its detail sheet travels in the arguments through
 * Parceler and comes back with its view type, reward type, date and reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedItemParcelTest {

    @Test
    public void aFeedItemSurvivesTheArguments() {
        LoyaltyReward reward = new LoyaltyReward();
        reward.setName("Free drink");
        reward.setDiscountChannel("7001");
        reward.setCreatedAt(new Date(1700000000000L));
        // Built from a reward, the item is expected to report ITEM_REWARD as its view type and the
        // reward's creation date as its date, as the assertions below require.
        LoyaltyRewardAndNewsItem item = new LoyaltyRewardAndNewsItem(reward);
        item.setRewardType(RewardCatalog.RewardType.Reward);

        Bundle arguments = new Bundle();
        arguments.putParcelable("item", Parcels.wrap(item));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(arguments);
        // The position must be rewound to zero before reading; otherwise readBundle would start
        // after the data just written.
        parcel.setDataPosition(0);
        // The test's class loader lets the Bundle resolve the Parceler wrapper class when it
        // unparcels the item.
        Bundle received = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        LoyaltyRewardAndNewsItem back = Parcels.unwrap(received.getParcelable("item"));

        assertEquals(LoyaltyRewardAndNewsItem.ViewType.ITEM_REWARD, back.getViewType());
        assertEquals(RewardCatalog.RewardType.Reward, back.getRewardType());
        assertEquals(reward.getCreatedAt(), back.getDate());
        assertEquals("Free drink", back.getRewardItem().getName());
        assertEquals("7001", back.getRewardItem().getDiscountChannel());
        assertNull(back.getNewsItem());
    }
}
