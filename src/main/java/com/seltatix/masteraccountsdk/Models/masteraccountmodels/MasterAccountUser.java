package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.seltatix.DrabeLioCoreSDK.Models.User;

import java.util.List;

import w6.a_2;
import w6.c_2;

/**
 * Account profile. Addresses, cards, properties and stored value cards arrive wrapped in paged
 * list objects.
 */
public class MasterAccountUser {

    @c_2("addresses")
    @a_2
    private MasterAccountListObject<Address> addresses;
    @c_2("birthday")
    @a_2
    private String birthday;
    @c_2("creditcards")
    @a_2
    private MasterAccountListObject<MasterAccountCreditCard> creditcards;
    @c_2("daxaccountnumber")
    @a_2
    private String daxaccountnumber;
    @c_2("email")
    @a_2
    private String email;
    @c_2("emailOptIn")
    @a_2
    private Boolean emailOptIn;
    @c_2("emailOriginal")
    @a_2
    private String emailOriginal;
    @c_2("facebook")
    @a_2
    private Facebook facebook;
    @c_2("firstname")
    @a_2
    private String firstname;
    @c_2("lastname")
    @a_2
    private String lastname;
    @c_2("links")
    @a_2
    private List<Link> links = null;
    @c_2("loyalty")
    @a_2
    private LoyaltyStatus loyaltyStatus;
    @c_2("loyaltyaccountnumber")
    @a_2
    private String loyaltyaccountnumber;
    @c_2("password")
    @a_2
    private String password;
    @c_2("phone")
    @a_2
    private String phone;
    @c_2("postalcode")
    @a_2
    private String postalcode;
    @c_2("properties")
    @a_2
    private MasterAccountListObject<Property> properties;
    @c_2("storedvaluecards")
    @a_2
    private MasterAccountListObject<MasterStoreValueCard> storedvaluecards;
    @c_2("uuid")
    @a_2
    private String uuid;

    public MasterAccountListObject<Address> getAddresses() {
        return addresses;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The return type is raw, so callers get an untyped list and must cast to
     * MasterAccountCreditCard.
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
     * Copies only the scalar profile fields, with uuid becoming the user id. Addresses, cards,
     * stored value cards, properties, loyalty status, facebook, links, daxaccountnumber and
     * emailOriginal are not carried over.
     */
    public User toUser() {
        User user = new User();
        user.setUserId(uuid);
        user.setLoyaltyAccountNumber(loyaltyaccountnumber);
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
     * Declaring the User constructor removes Java's implicit no-arg constructor, so this one keeps
     * empty construction possible.
     */
    public MasterAccountUser(){}

    // create MasterAccountUser from a User
    public MasterAccountUser(User user) {
        firstname = user.getFirstName();
        lastname = user.getLastName();
        email = user.getEmailAddress();
        password = user.getPassword();
        birthday = user.getBirthday();
        // The boolean from isEmailSubscription is boxed into emailOptIn.
        emailOptIn = user.isEmailSubscription();
        phone = user.getContactNumber();
        postalcode = user.getZipCode();
    }

}
