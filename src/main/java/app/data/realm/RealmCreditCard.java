/*
 * Keeps a payment card in Realm, keyed by its card number, and translates it to and from the SDK
 * CreditCard model. The constructor that takes a CreditCard and toCreditCard map the same fifteen
 * values. They bridge naming differences between the two models: getCardnumber to cardNumber,
 * getExpirymonth to expiryMonth, and isDefault to defaultCard. Public getters read through
 * realmGet$ accessors, which a proxy subclass can override. The card number and description are
 * written through realmSet$ methods, and every other value through ordinary setters.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmCreditCardRealmProxyInterface;

@SuppressWarnings("unused")
public class RealmCreditCard extends RealmObject implements app_data_realm_RealmCreditCardRealmProxyInterface {
    /**
     * Realm primary key, so the full card number, not the suffix, is what keeps stored cards
     * unique.
     */
    @PrimaryKey
    private String cardNumber;
    /**
     * Stored separately from cardNumber; nothing here derives it from the full number.
     */
    private String cardSuffix;
    private String cardType;
    private String zip;
    /**
     * Written through realmSet$description, because this class declares no setDescription method.
     */
    private String description;
    /**
     * Copied as-is from the SDK flag; this class does not act on it when storing.
     */
    private boolean saveOnFile;
    private String firstName;
    private String lastName;
    /**
     * The address parts are held as flat strings on the card, not as a link to another Realm
     * object.
     */
    private String address1;
    private String address2;
    private String city;
    private String state;
    /**
     * Backs isDefault and setDefault; the accessor names differ from this field name, while the
     * realmGet$ accessor uses the field name.
     */
    private boolean defaultCard;
    /**
     * Month and year are plain ints with no range check, so whatever the SDK model carries, such
     * as 0 or 13, is stored unchanged.
     */
    private int expiryMonth;
    private int expiryYear;

    /**
     * Leaves every field at its default until set: null strings, false flags and zero expiry
     * values.
     */
    public RealmCreditCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the full stored number, which is the same value that serves as the primary key.
     */
    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public String getCardType() {
        return realmGet$cardType();
    }

    public String getCardSuffix() {
        return realmGet$cardSuffix();
    }

    public String getZip() {
        return realmGet$zip();
    }

    @Override
    public String realmGet$cardType() {
        return cardType;
    }

    @Override
    public String realmGet$cardSuffix() {
        return cardSuffix;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    /**
     * Public writer for the primary key; the converting constructor calls it first, before any
     * other value is set.
     */
    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public boolean isSaveOnFile() {
        return realmGet$saveOnFile();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getState() {
        return realmGet$state();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public boolean realmGet$saveOnFile() {
        return saveOnFile;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String realmGet$address1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public boolean realmGet$defaultCard() {
        return defaultCard;
    }

    /**
     * Reads defaultCard through the proxy accessor; it returns false until setDefault(true) is
     * called.
     */
    public boolean isDefault() {
        return realmGet$defaultCard();
    }

    public void setDefault(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    @Override
    public int realmGet$expiryMonth() {
        return expiryMonth;
    }

    public int getExpiryMonth() {
        return realmGet$expiryMonth();
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    @Override
    public int realmGet$expiryYear() {
        return expiryYear;
    }

    public int getExpiryYear() {
        return realmGet$expiryYear();
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * Copies all values from an SDK card in one pass; a null creditCard throws
     * NullPointerException at the first getter.
     */
    public RealmCreditCard(CreditCard creditCard) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$cardNumber(creditCard.getCardnumber());
        this.setCardType(creditCard.getCardType());
        this.setCardSuffix(creditCard.getCardSuffix());
        this.setCardType(creditCard.getCardType());
        this.setZip(creditCard.getZip());
        this.realmSet$description(creditCard.getDescription());
        this.setSaveOnFile(creditCard.getSaveOnFile());
        this.setFirstName(creditCard.getFirstName());
        this.setLastName(creditCard.getLastName());
        this.setAddress1(creditCard.getAddress1());
        this.setAddress2(creditCard.getAddress2());
        this.setCity(creditCard.getCity());
        this.setState(creditCard.getState());
        this.setDefault(creditCard.isDefault());
        this.setExpiryMonth(creditCard.getExpirymonth());
        this.setExpiryYear(creditCard.getExpiryyear());
    }

    /**
     * Builds a new SDK card on each call, writing through the SDK setter spellings (setCardnumber,
     * setExpirymonth, setExpiryyear); the result shares no state with this object.
     */
    public CreditCard toCreditCard() {
        CreditCard creditCard = new CreditCard();
        creditCard.setCardnumber(this.getCardNumber());
        creditCard.setCardType(this.getCardType());
        creditCard.setCardSuffix(this.getCardSuffix());
        creditCard.setCardType(this.getCardType());
        creditCard.setZip(this.getZip());
        creditCard.setDescription(this.getDescription());
        creditCard.setSaveOnFile(this.isSaveOnFile());
        creditCard.setFirstName(this.getFirstName());
        creditCard.setLastName(this.getLastName());
        creditCard.setAddress1(this.getAddress1());
        creditCard.setAddress2(this.getAddress2());
        creditCard.setCity(this.getCity());
        creditCard.setState(this.getState());
        creditCard.setDefault(this.isDefault());
        creditCard.setExpirymonth(this.getExpiryMonth());
        creditCard.setExpiryyear(this.getExpiryYear());
        return creditCard;
    }
}
