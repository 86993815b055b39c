/*
 * CreditCard holds a payment card's number, expiry, security code, billing address, account id and
 * selection flags, plus amount and tip. The static getCardType classifies a number as Visa,
 * Mastercard or Amex by prefix and length, and updateCardType stores that result. Cards compare
 * equal by number alone. CreditCard$$Parcelable reads and writes the fields by name.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class CreditCard {
    public String getCardType() {
        return cardType;
    }
    public void setCardType(String cardType) { this.cardType = cardType; }
    /**
     * The patterns are tried in order (Visa, then Mastercard, then Amex), and the first match
     * wins. They are anchored, so the whole string must be digits; spaces or dashes give "". For
     * example, "5212" gives "Mastercard" and "6011" gives "".
     */
    public static String getCardType(String cardNumber) {
        String cardtype = "";

        if (mPatternVisa.matcher(cardNumber).find())
            return "Visa";
        if (mPatternMasterCard.matcher(cardNumber).find())
            return "Mastercard";
        if (mPatternAmex.matcher(cardNumber).find())
            return "Amex";


        return cardtype;
    }

        /**
         * setCardnumber does not update cardType, so this must be called after the number changes
         * for getCardType() to reflect it.
         */
        public void updateCardType() {
        setCardType(CreditCard.getCardType(getCardnumber()));
    }

    private boolean isDefault;
    private String cardType = "";
    public boolean isDefault() {
        return isDefault;
    }
    public void setDefault(boolean mDefault) {
        isDefault = mDefault;
    }

    /**
     * Allowed lengths: Visa is 4 plus 2 to 12 digits plus an optional 3, so 3 to 16 characters.
     * Mastercard is 51 to 55 plus 1 to 14 digits, so 3 to 16. Amex is 34 or 37 plus 1 to 13
     * digits, so 3 to 15.
     */
    private static Pattern mPatternVisa = Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$");
    private static Pattern mPatternMasterCard = Pattern.compile("^5[1-5][0-9]{1,14}$");
    private static Pattern mPatternAmex = Pattern.compile("^3[47][0-9]{1,13}$");
    /**
     * Zero marks a card with no account; it is the default accountId and the value isSavedCard
     * tests against.
     */
    private static int CreditCardNoAccount = 0;

    private String cardNumber = "";
    private String cardSuffix = "";
    private int expiryyear = 0;
    private int expirymonth = 0;
    private String cvv = "";
    private String zip = "";
    private long accountId = CreditCardNoAccount;

    private String description = "";

    private boolean saveOnFile = false;
    private double amount = 0;
    private double tip = 0;
    private String firstName = "";
    private String lastName = "";
    private String address1 = "";
    private String address2 = "";
    private String city = "";
    private String state = "";
    private boolean isSelected = false;

    /**
     * True as soon as any nonzero account id is set, including a negative one.
     */
    public boolean isSavedCard() {
        return (accountId != CreditCardNoAccount);
    }


    /**
     * getter for cardNumber to use in interface
     *
     * @return card number in string format
     */
    public String getCardnumber() {
        return cardNumber;
    }

    /**
     * setter for cardNumber
     *
     * @param cardnumber number
     */
    public void setCardnumber(String cardnumber) {
        this.cardNumber = cardnumber;
    }

    public String getCardSuffix() {
        return cardSuffix;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public int getExpiryyear() {
        return expiryyear;
    }

    public int getExpirymonth() {
        return expirymonth;
    }

    public void setExpiryyear(int theYear) {
        this.expiryyear = theYear;
    }

    public void setExpirymonth(int theMonth) {
        this.expirymonth = theMonth;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String mCvv) {
        this.cvv = mCvv;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String mZip) {
        this.zip = mZip;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * The arguments are applied with String.format, so a pattern such as "%s ending %s" fills each
     * %s in turn.
     */
    public void setDescription(String s, String... s1) {
        setDescription(String.format(s, s1));
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public boolean getSaveOnFile() {
        return saveOnFile;
    }

    public void setSaveOnFile(boolean saveOnFile) {
         this.saveOnFile = saveOnFile;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getState() {
        return state;
    }

    public void setState(String province) {
        this.state = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {

        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {

        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CreditCard) {
            CreditCard cmp = (CreditCard) o;
            return cmp.cardNumber.equals(cardNumber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return cardNumber == null ? 0 : cardNumber.hashCode();
    }
}
