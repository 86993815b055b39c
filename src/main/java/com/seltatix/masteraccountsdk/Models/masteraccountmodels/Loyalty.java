/*
 * A loyalty reward record mapped from JSON keys, with string dates, integer goal and progress, and
 * conversions to and from the core SDK's LoyaltyReward. toLoyaltyReward builds an id from program
 * and expiry, copies the text fields, joins appliesTo with commas and parses the dates. The
 * LoyaltyReward constructor maps fields back and formats the dates. Both lock the shared ISO
 * formatter while using it, and they log rather than throw the exceptions in their guarded blocks.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import java.util.List;

import app.json.DateJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import logging.Logger;

public class Loyalty {

    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("earned")
    private String earned;
    @Expose
    @SerializedName("expires")
    private String expires;
    @Expose
    @SerializedName("goal")
    private Integer goal;
    @Expose
    @SerializedName("links")
    private List<Link> links = null;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("program")
    private String program;
    @Expose
    @SerializedName("progress")
    private Integer progress;
    @Expose
    @SerializedName("rewardcode")
    private String rewardcode;
    @Expose
    @SerializedName("used")
    private String used;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    /**
     * Read only by toLoyaltyReward, and it has no getter or setter.
     */
    @Expose
    @SerializedName("applies_to")
    private List<String> appliesTo;

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getEarned() {
        return earned;
    }

    public String getExpires() {
        return expires;
    }

    public Integer getGoal() {
        return goal;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getNotes() {
        return notes;
    }

    public String getProgram() {
        return program;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getRewardcode() {
        return rewardcode;
    }

    public String getUsed() {
        return used;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEarned(String earned) {
        this.earned = earned;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setGoal(Integer goal) {
        this.goal = goal;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setRewardcode(String rewardcode) {
        this.rewardcode = rewardcode;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward reward = new LoyaltyReward();
        // The id is program followed by expires: program "A" with expires "B" gives "AB". With no
        // expiry the id is program alone.
        if (expires != null)
            reward.setRewardId(program + expires);
        else
            reward.setRewardId(program);
        // Fields map across: description to name, notes to description, rewardcode to image URL.
        reward.setName(description);
        reward.setDescription(notes);
        reward.setImageUrl(rewardcode);

        // For example ["x","y"] becomes "x,y". A null or empty list gives null properties.
        if (appliesTo != null && !appliesTo.isEmpty())
            reward.setRewardProperties(TextUtils.join(",", appliesTo));
        else
            reward.setRewardProperties(null);

        try {
            reward.setDiscountChannel(program);
            // Locks the shared formatter so other code synchronized on it cannot use it mid-parse.
            // If parsing expires throws, createdAt stays unset, and the partly filled reward is
            // still returned after the log.
            synchronized (DateJson.ISO_FORMAT) {
                if (expires != null)
                    reward.setExpiresOn(DateJson.ISO_FORMAT.parse((expires)));
                reward.setCreatedAt(DateJson.ISO_FORMAT.parse((created)));
            }


        } catch (Exception e) {
            Logger.log(e);
        }

        return reward;
    }

    /**
     * Reverse mapping: uuid takes the reward id, and program takes its string form. Both dates are
     * formatted in one try, so a failure on expires also skips created.
     */
    public Loyalty(LoyaltyReward loyaltyReward) {
        uuid = loyaltyReward.getRewardId();
        description = loyaltyReward.getName();
        notes = loyaltyReward.getDescription();
        rewardcode = loyaltyReward.getImageUrl();
        try {
            this.program = String.valueOf(loyaltyReward.getRewardId());
        } catch (Exception e) {
            Logger.log(e);
        }

        try {
            synchronized (DateJson.ISO_FORMAT) {
                expires = DateJson.ISO_FORMAT.format(loyaltyReward.getExpiresOn());
                created = DateJson.ISO_FORMAT.format(loyaltyReward.getCreatedAt());
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Leaves every field at its default, which is null for all of them.
     */
    public Loyalty() {
    }
}
