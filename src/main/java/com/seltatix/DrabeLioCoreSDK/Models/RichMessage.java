package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A rich message as its detail screen shows it: title, body, optional hero image and the end
 * date as text (empty when it has none).
 */
@Parcel
public class RichMessage {
    public String title;
    public String body;
    public RichMessageHeroContent heroContent;
    String endDate = "";

    public RichMessage() {
    }

    public String getEndDate() {
        return endDate;
    }
}
