/*
 * Carries a master account profile as exchanged with the service through Gson, including nested
 * paged lists of addresses, credit cards, stored value cards and properties, and converts it to
 * and from the core SDK's User. toUser flattens the scalar profile fields into a User. The User
 * constructor copies most of them back, but not uuid or the loyalty account number. A profile
 * built from a User therefore has no uuid, loyalty numbers, lists, links or facebook data, and
 * these stay null until set.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.seltatix.DrabeLioCoreSDK.Models.User;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterAccountUser {

    @SerializedName("addresses")
    @Expose
    private MasterAccountListObject<Address> addresses;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    /**
     * Nested envelope, so the cards themselves sit under creditcards.list with their own paging
     * and links; each can be turned into a CreditCard through toCreditCard.
     */
    @SerializedName("creditcards")
    @Expose
    private MasterAccountListObject<MasterAccountCreditCard> creditcards;
    @SerializedName("daxaccountnumber")
    @Expose
    private String daxaccountnumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("emailOptIn")
    @Expose
    private Boolean emailOptIn;
    @SerializedName("emailOriginal")
    @Expose
    private String emailOriginal;
    @SerializedName("facebook")
    @Expose
    private Facebook facebook;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    /**
     * The JSON key is loyalty, not loyaltyStatus, so changing the annotation value changes which
     * key is read and written.
     */
    @SerializedName("loyalty")
    @Expose
    private LoyaltyStatus loyaltyStatus;
    @SerializedName("loyaltyaccountnumber")
    @Expose
    private String loyaltyaccountnumber;
    /**
     * Exposed in both directions, so a non-null password is included whenever this object is
     * serialized.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("postalcode")
    @Expose
    private String postalcode;
    @SerializedName("properties")
    @Expose
    private MasterAccountListObject<Property> properties;
    @SerializedName("storedvaluecards")
    @Expose
    private MasterAccountListObject<MasterStoreValueCard> storedvaluecards;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public MasterAccountListObject<Address> getAddresses() {
        return addresses;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Declared with the raw type, so elements from getList() come back as Object and callers must
     * cast them to MasterAccountCreditCard.
     */
    public MasterAccountListObject getCreditcards() {
        return creditcards;
    }

    public String getDaxaccountnumber() {
        return daxaccountnumber;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailOptIn() {
        return emailOptIn;
    }

    public String getEmailOriginal() {
        return emailOriginal;
    }

    public Facebook getFacebook() {
        return facebook;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public List<Link> getLinks() {
        return links;
    }

    public LoyaltyStatus getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public String getLoyaltyaccountnumber() {
        return loyaltyaccountnumber;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public MasterAccountListObject<Property> getProperties() {
        return properties;
    }

    public MasterAccountListObject<MasterStoreValueCard> getStoredvaluecards() {
        return storedvaluecards;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddresses(MasterAccountListObject<Address> addresses) {
        this.addresses = addresses;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreditcards(MasterAccountListObject<MasterAccountCreditCard> creditcards) {
        this.creditcards = creditcards;
    }

    public void setDaxaccountnumber(String daxaccountnumber) {
        this.daxaccountnumber = daxaccountnumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailOptIn(Boolean emailOptIn) {
        this.emailOptIn = emailOptIn;
    }

    public void setEmailOriginal(String emailOriginal) {
        this.emailOriginal = emailOriginal;
    }

    public void setFacebook(Facebook facebook) {
        this.facebook = facebook;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setLoyaltyStatus(LoyaltyStatus loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public void setLoyaltyaccountnumber(String loyaltyaccountnumber) {
        this.loyaltyaccountnumber = loyaltyaccountnumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public void setProperties(MasterAccountListObject<Property> properties) {
        this.properties = properties;
    }

    public void setStoredvaluecards(MasterAccountListObject<MasterStoreValueCard> storedvaluecards) {
        this.storedvaluecards = storedvaluecards;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Copies only the scalar profile fields, with uuid becoming the user id and the loyalty
     * account number also the member's QR code (what the wallet shows). Addresses, cards,
     * stored value cards, properties, loyalty status, facebook, links, daxaccountnumber and
     * emailOriginal are not carried over.
     */
    public User toUser() {
        User user = new User();
        user.setUserId(uuid);
        user.setLoyaltyAccountNumber(loyaltyaccountnumber);
        user.setQrCode(loyaltyaccountnumber);
        user.setFirstName(firstname);
        user.setLastName(lastname);
        user.setEmailAddress(email);
        user.setPassword(password);
        user.setBirthday(birthday);
        user.setEmailSubscription(emailOptIn);
        user.setZipCode(postalcode);
        user.setContactNumber(phone);

        return user;
    }

    /**
     * Declaring the User constructor removes Java's implicit no-argument constructor, so this one
     * keeps new MasterAccountUser() available, including to Gson, which calls a no-argument
     * constructor when one exists.
     */
    public MasterAccountUser(){}

    // create MasterAccountUser from a User
    public MasterAccountUser(User user) {
        // user must be non-null. uuid and loyaltyaccountnumber are not copied, so toUser on the
        // result gives a User with a null id and loyalty number even if the source User had them.
        firstname = user.getFirstName();
        lastname = user.getLastName();
        email = user.getEmailAddress();
        password = user.getPassword();
        birthday = user.getBirthday();
        emailOptIn = user.isEmailSubscription();
        phone = user.getContactNumber();
        postalcode = user.getZipCode();
    }

}
