/*
 * Stores a user profile as a Realm object keyed by userId and converts it to and from the SDK's
 * User model. The User constructor copies each scalar field and serialises the survey answers to a
 * JSON string with Gson. It also wraps each UserRelation and UserToken in its Realm form, and
 * RealmUserToken encrypts the token value. toUser reverses each step: it turns the JSON back into
 * answers with AppUtils.parseJsonToMap, converts relations and tokens element by element, and
 * decrypts the token values.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserRelation;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmUserRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

public class RealmUser extends RealmObject implements app_data_realm_RealmUserRealmProxyInterface {
    /**
     * Realm primary key, so no two stored RealmUser objects share a userId; the User constructor
     * copies it from user.getUserId.
     */
    @PrimaryKey
    private String userId;
    private String emailAddress;
    private String firstName;
    private String lastName;
    private String fbUserId;
    private String imageUrl;
    private String qrCode;
    private String barCodeIdentifier;
    private String birthday;
    private String secondaryEmailAddress;
    private String contactNumber;
    private String gender;
    private String zipCode;
    private String favouriteLocations;
    /**
     * These flags, with migrationStatus and the others below, stay false under the no-argument
     * constructor and are copied unchanged in both directions.
     */
    private boolean emailSubscription;
    private boolean pushNotificationSubscription;
    private boolean emailVerified;
    /**
     * JSON text produced by Gson from the User's survey answers; null when the source had none,
     * and toUser then leaves the User's answers unset.
     */
    private String surveyAnswers;
    private boolean migrationStatus;
    private boolean termsAndConditions;
    private String gcmRegId;
    private String referralCode;
    /**
     * Null unless the source User had a relation list; toUser turns null here into an empty list.
     */
    private RealmList<RealmUserRelation> relations;
    /**
     * Each token's value is held encrypted by AesHelper via RealmUserToken; null unless the source
     * User had a token list.
     */
    private RealmList<RealmUserToken> tokens;
    private String loyaltyAccountNumber;

    /**
     * Overrides the proxy interface accessor; getUserId reads through it, as every public getter
     * here reads through its realmGet$ counterpart.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoyaltyAccountNumber(String loyaltyAccountNumber) {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    @Override
    public String realmGet$loyaltyAccountNumber() {
        return loyaltyAccountNumber;
    }

    public String getLoyaltyAccountNumber() {
        return realmGet$loyaltyAccountNumber();
    }

    @Override
    public String realmGet$emailAddress() {
        return emailAddress;
    }

    public String getEmailAddress() {
        return realmGet$emailAddress();
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String realmGet$fbUserId() {
        return fbUserId;
    }

    public String getFbUserId() {
        return realmGet$fbUserId();
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    @Override
    public String realmGet$qrCode() {
        return qrCode;
    }

    public String getQrCode() {
        return realmGet$qrCode();
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    @Override
    public String realmGet$barCodeIdentifier() {
        return barCodeIdentifier;
    }

    public String getBarCodeIdentifier() {
        return realmGet$barCodeIdentifier();
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String realmGet$secondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public String getSecondaryEmailAddress() {
        return realmGet$secondaryEmailAddress();
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    @Override
    public String realmGet$contactNumber() {
        return contactNumber;
    }

    public String getContactNumber() {
        return realmGet$contactNumber();
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String realmGet$favouriteLocations() {
        return favouriteLocations;
    }

    public String getFavouriteLocations() {
        return realmGet$favouriteLocations();
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    @Override
    public boolean realmGet$emailSubscription() {
        return emailSubscription;
    }

    public boolean isEmailSubscription() {
        return realmGet$emailSubscription();
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    @Override
    public boolean realmGet$pushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public boolean isPushNotificationSubscription() {
        return realmGet$pushNotificationSubscription();
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    @Override
    public boolean realmGet$termsAndConditions() {
        return termsAndConditions;
    }

    public boolean isTermsAndConditions() {
        return realmGet$termsAndConditions();
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    public boolean realmGet$emailVerified() {
        return emailVerified;
    }

    public boolean isEmailVerified() {
        return realmGet$emailVerified();
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    @Override
    public String realmGet$gcmRegId() {
        return gcmRegId;
    }

    public String getGcmRegId() {
        return realmGet$gcmRegId();
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    @Override
    public String realmGet$surveyAnswers() {
        return surveyAnswers;
    }

    public String getSurveyAnswers() {
        return realmGet$surveyAnswers();
    }

    public void setSurveyAnswers(String surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    @Override
    public boolean realmGet$migrationStatus() {
        return migrationStatus;
    }

    public boolean isMigrationStatus() {
        return realmGet$migrationStatus();
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    @Override
    public RealmList<RealmUserToken> realmGet$tokens() {
        return tokens;
    }

    public RealmList<RealmUserToken> getTokens() {
        return realmGet$tokens();
    }

    /**
     * Replaces the token list reference; the constructor calls it before adding through getTokens,
     * so the adds reach this list.
     */
    public void setTokens(RealmList<RealmUserToken> tokens) {
        this.tokens = tokens;
    }

    @Override
    public String realmGet$referralCode() {
        return referralCode;
    }

    public String getReferralCode() {
        return realmGet$referralCode();
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @Override
    public RealmList<RealmUserRelation> realmGet$relations() {
        return relations;
    }

    public RealmList<RealmUserRelation> getRelations() {
        return realmGet$relations();
    }

    /**
     * Replaces the list reference; the User constructor calls this before adding entries through
     * getRelations, so each add lands in the list just installed.
     */
    public  void setRelations(RealmList<RealmUserRelation> relations) {
        this.relations = relations;
    }
    /**
     * Leaves every field at its Java default: null strings and lists, false flags.
     */
    public RealmUser() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * user must be non-null; a null user throws NullPointerException at getUserId after context
     * injection. Scalar fields are copied straight across in the order shown.
     */
    public RealmUser(User user) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUserId(user.getUserId());
        setLoyaltyAccountNumber(user.getLoyaltyAccountNumber());

        setEmailAddress(user.getEmailAddress());
        setFirstName(user.getFirstName());
        setLastName(user.getLastName());

        setFbUserId(user.getFbUserId());

        setImageUrl(user.getImageUrl());
        setQrCode(user.getQrCode());
        setBarCodeIdentifier(user.getBarCodeIdentifier());
        setBirthday(user.getBirthday());
        setSecondaryEmailAddress(user.getSecondaryEmailAddress());
        setContactNumber(user.getContactNumber());
        setGender(user.getGender());
        setZipCode(user.getZipCode());
        setFavouriteLocations(user.getFavouriteLocations());

        setEmailSubscription(user.isEmailSubscription());
        setPushNotificationSubscription(user.isPushNotificationSubscription());
        setTermsAndConditions(user.isTermsAndConditions());
        setEmailVerified(user.isEmailVerified());
        // gcmRegId is copied as given, including null; toUser sets it back unconditionally.
        setGcmRegId(user.getGcmRegId());
        // Survey answers are stored as one string made by Gson.toJson. toUser reads it back with
        // AppUtils.parseJsonToMap, so that string has to parse as JSON. Null answers leave the
        // field null.
        if(user.getSurveyAnswers()!=null) {
            setSurveyAnswers(new com.google.gson.Gson().toJson(user.getSurveyAnswers()));
        }
        setMigrationStatus(user.isMigrationStatus());
        // Each call builds a fresh RealmList that keeps the source order; a source with two
        // relations yields two RealmUserRelation entries, and a null source list leaves relations
        // null.
        if(user.getUserRelation()!=null) {
            setRelations(new RealmList<RealmUserRelation>());
            for (UserRelation item : user.getUserRelation()) {
                getRelations().add(new RealmUserRelation(item));
            }
        }
        setReferralCode(user.getReferralCode());
        // Each UserToken goes through the RealmUserToken constructor, which encrypts its value; if
        // encryption throws, that token is still added with a null value.
        if(user.getUserTokens()!=null) {
            setTokens(new RealmList<RealmUserToken>());
            for (UserToken item : user.getUserTokens()) {
                getTokens().add(new RealmUserToken(item));
            }
        }
    }

    /**
     * Builds a fresh User from the getters. The three list-like fields are handled differently:
     * survey answers stay unset when the stored JSON is null, relations always come back as a list
     * that is empty if none were stored, and tokens stay unset when none were stored.
     */
    public User toUser() {
        User user = new User();
        user.setUserId(getUserId());
        user.setLoyaltyAccountNumber(getLoyaltyAccountNumber());
        user.setEmailAddress(getEmailAddress());
        user.setFirstName(getFirstName());
        user.setLastName(getLastName());

        user.setFbUserId(getFbUserId());

        user.setImageUrl(getImageUrl());
        user.setQrCode(getQrCode());
        user.setBarCodeIdentifier(getBarCodeIdentifier());
        user.setBirthday(getBirthday());
        user.setSecondaryEmailAddress(getSecondaryEmailAddress());
        user.setContactNumber(getContactNumber());
        user.setGender(getGender());
        user.setZipCode(getZipCode());
        user.setFavouriteLocations(getFavouriteLocations());

        user.setEmailSubscription(isEmailSubscription());
        user.setPushNotificationSubscription(isPushNotificationSubscription());
        // emailVerified and the other flags are written back unconditionally, so a RealmUser built
        // with the no-argument constructor yields all flags false.
        user.setEmailVerified(isEmailVerified());
        String surveyAnswers = getSurveyAnswers();
        if(surveyAnswers!=null) {
            // An empty stored string still reaches parseJsonToMap, since only null is checked.
            user.setSurveyAnswers(AppUtils.parseJsonToMap(surveyAnswers));
        }
        user.setMigrationStatus(isMigrationStatus());
        user.setTermsAndConditions(isTermsAndConditions());
        user.setGcmRegId(getGcmRegId());
        RealmList<RealmUserRelation> relations = getRelations();
        // Created before the null check, so a user with no stored relations gets an empty list
        // rather than null; for example, a RealmUser built from a User whose relation list was
        // null returns an empty list here.
        List<UserRelation> relationList = new ArrayList<>();
        if (relations != null) {
            for (RealmUserRelation relation : relations) {
                relationList.add(relation.toUserRelation());
            }
        }
        // Always called, and always with a non-null list, whatever was stored.
        user.setUserRelation(relationList);

        user.setReferralCode(getReferralCode());
        // Unlike relations, a null token list is not replaced with an empty one, so setUserTokens
        // is skipped.
        if(getTokens()!=null) {
            List<UserToken> tokenList = new ArrayList<>();
            for (RealmUserToken token : getTokens()) {
                // Each token is decrypted by toUserToken, so tokenList order matches stored order
                // and a failed decrypt still contributes an entry.
                tokenList.add(token.toUserToken());
            }
            // Set only inside the null check; for two stored tokens the User receives a
            // two-element list.
            user.setUserTokens(tokenList);
        }
        return user;
    }
}
