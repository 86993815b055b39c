/*
 * Holds a customer profile's names, contact details, identifiers, consent flags, tokens, relations
 * and survey answers, mostly through plain getters and setters. A few methods derive state:
 * contact numbers are reduced to digits when set, tokens are merged by name, and Facebook status,
 * verified email, the email to contact and profile completeness are computed from fields. The
 * @Parcel annotation pairs it with User$$Parcelable, which reads and writes every field by name,
 * so field names and types here are part of the parcel format.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class User implements Cloneable {
    /**
     * First and last name start as empty strings while most other strings start null; a setter or
     * a parcel round trip can still make them null.
     */
    private String firstName = "";
    private String lastName = "";
    private String basketId;
    private String emailAddress;
    private String secondaryEmailAddress;
    private String contactNumber;
    private String gender;
    private boolean emailVerified;
    private String zipCode;
    private String fbUserId = null;
    private String imageUrl = null;
    private String qrCode = null;
    private String barCodeIdentifier = null;
    private String password = null;
    /**
     * Created lazily by addUserRelation, and stays null until then or until a setter call.
     */
    private List<UserRelation> userRelation;
    private String userId;
    private List<UserToken> userTokens;
    private String favouriteLocations = null;
    private String gcmRegId = null;
    private String referrerPath;
    private String birthday = null;
    private String referralCode;
    private boolean pushNotificationSubscription;
    private String inviteCode;
    private boolean emailSubscription;
    private boolean fbSignUp;
    private String loyaltyAccountNumber;
    private boolean termsAndConditions;
    /**
     * Stored by reference, so setSurveyAnswers and getSurveyAnswers share the caller's map.
     */
    private Map<String, String> surveyAnswers;
    private boolean migrationStatus;

    public User()
    {
        super();
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the relation and token lists and the
     * survey map with this User.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(final String basketId) {
        this.basketId = basketId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSecondaryEmailAddress() {
        return this.secondaryEmailAddress;
    }

    public void setSecondaryEmailAddress(final String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public String getContactNumber()
    {
        return contactNumber;
    }

    /**
     * Strips every non-digit, e.g. "(555) 010-0199" becomes "5550100199"; a string with no digits
     * becomes empty, and null stays null.
     */
    public void setContactNumber(final String contactNumber)
    {
        if (contactNumber == null){
            this.contactNumber = null;
        }else {
            this.contactNumber = contactNumber.replaceAll("[^\\d]+", "");
        }
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender(final String gender)
    {
        this.gender = gender;
    }

    public String getLoyaltyAccountNumber()
    {
        return loyaltyAccountNumber;
    }

    public void setLoyaltyAccountNumber(String loyaltyAccountNumber)
    {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean hasEmailVerified() {
        return emailVerified || (isFacebookUser() && !needsSecondaryEmail());
    }

    public void setEmailVerified(boolean emailVerified)
    {
        this.emailVerified = emailVerified;
    }

    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public void setZipCode(final String zipCode)
    {
        this.zipCode = zipCode;
    }

    /**
     * Builds a 300 by 300 Facebook Graph picture URL from fbUserId, or returns an empty string
     * when isFacebookUser is false.
     */
    public String getFacebookImageUrl() {
        return isFacebookUser() ? "https://graph.facebook.com/" + fbUserId + "/picture?type=large&redirect=true&width=300&height=300" : "";
    }

    public String getFbUserId()
    {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId)
    {
        this.fbUserId = fbUserId;
    }

    public boolean isFbSignUp() {
        return fbSignUp;
    }

    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Prefers a non-empty secondary address and otherwise returns the primary one, which may be
     * null.
     */
    public String communicationEmail() {
        String primaryEmailAddress = emailAddress;
        String secondaryEmailAddress = getSecondaryEmailAddress();
        if (secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty()) {
            return secondaryEmailAddress;
        }
        else {
            return primaryEmailAddress;
        }
    }

    public List<UserRelation> getUserRelation() {
        return userRelation;
    }

    public void setUserRelation(List<UserRelation> userRelation) {
        this.userRelation = userRelation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public String getReferrerPath() {
        return referrerPath;
    }

    public void setReferrerPath(String referrerPath) {
        this.referrerPath = referrerPath;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Allows duplicates, and the list is created on first use.
     */
    public void addUserRelation(UserRelation userRelation) {
        if (this.userRelation == null) {
            this.userRelation = new ArrayList<>();
        }
        this.userRelation.add(userRelation);
    }

    /**
     * Removes the first element equal to the argument via List.remove; the list must already
     * exist, since a null list throws NullPointerException.
     */
    public void deleteUserRelation(UserRelation userRelation) {
        this.userRelation.remove(userRelation);
    }

    /**
     * Facebook status depends only on a non-null, non-empty fbUserId, not on fbSignUp.
     */
    public boolean isFacebookUser() {
        return fbUserId != null && !fbUserId.isEmpty();
    }

    public List<UserToken> getUserTokens() {
        return userTokens;
    }

    public void setUserTokens(List<UserToken> userTokens) {
        this.userTokens = userTokens;
    }

    /**
     * Null tokens are ignored, and tokens are keyed by name. A match copies the new value into the
     * existing token and drops the argument, e.g. [a=1] plus a=2 gives [a=2] with the original
     * object, while b=3 is appended.
     */
    public void addUserToken(final UserToken userToken) {
        if (userToken == null) {
            return;
        }
        if (null == userTokens) {
            userTokens = new ArrayList<>();
        }
        // Replace the value of an existing token with the same name
        for (UserToken userToken1 : userTokens) {
            if (userToken1.getName().equals(userToken.getName())) {
                userToken1.setValue(userToken.getValue());
                return;
            }
        }

        userTokens.add(userToken);
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public void setFavouriteLocations(String favouriteLocations)
    {
        this.favouriteLocations = favouriteLocations;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId)
    {
        this.gcmRegId = gcmRegId;
    }

    /**
     * Returns the value of the first token with exactly this name, or null when the name is null
     * or empty, no list exists, or nothing matches.
     */
    public String getUserToken(String userTokenName) {
        if (!TextUtils.isEmpty(userTokenName) && userTokens != null) {
            for (UserToken userToken : userTokens) {
                if (userTokenName.equals(userToken.getName())) {
                    return userToken.getValue();
                }
            }
        }

        return null;
    }

    public boolean isTermsAndConditions() {
        return this.termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public Map<String, String> getSurveyAnswers() {
        return this.surveyAnswers;
    }

    public void setSurveyAnswers(Map<String, String> answers) {
        this.surveyAnswers = answers;
    }

    /**
     * True only when the primary email contains the fixed domain substring; a null email gives
     * false.
     */
    public boolean needsSecondaryEmail() {
        return emailAddress != null && emailAddress.contains("fb.punchh.com");
    }

    /**
     * Incomplete only when a secondary email is needed and it is null or empty; every other case
     * counts as complete.
     */
    public boolean hasCompletedProfile() {
        if (needsSecondaryEmail() && (secondaryEmailAddress == null ||  secondaryEmailAddress.isEmpty())) {
            return false;
        }
        return true;
    }
}
