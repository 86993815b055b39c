package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v1_2;

/**
 * Persisted copy of a CreditCard. cardNumber and description use realmGet$/realmSet$ accessor
 * names, while the other fields use get/set. Every getter reads through an interface accessor.
 */
@SuppressWarnings("unused")
public class RealmCreditCard extends RealmObject implements v1_2 {
    private String cardNumber;
    private String cardSuffix;
    private String cardType;
    private String zip;
    private String description;
    private boolean saveOnFile;
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private boolean defaultCard;
    /**
     * Month and year are stored exactly as given; nothing here checks their range.
     */
    private int expiryMonth;
    private int expiryYear;

    /**
     * Leaves the strings null, the flags false, and the expiry month and year at 0.
     */
    public RealmCreditCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
    }

    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public String getCardType() {
        return A();
    }

    public String getCardSuffix() {
        return D2();
    }

    public String getZip() {
        return F();
    }

    @Override
    public String A() {
        return cardType;
    }

    @Override
    public String D2() {
        return cardSuffix;
    }

    @Override
    public String F() {
        return zip;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public boolean isSaveOnFile() {
        return F0();
    }

    public String getFirstName() {
        return M();
    }

    public String getLastName() {
        return L();
    }

    public String getAddress1() {
        return T0();
    }

    public String getAddress2() {
        return o1();
    }

    public String getCity() {
        return d();
    }

    public String getState() {
        return K();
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
    public boolean F0() {
        return saveOnFile;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    @Override
    public String M() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String L() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String T0() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @Override
    public String o1() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Override
    public String d() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String K() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public boolean V2() {
        return defaultCard;
    }

    /**
     * Backed by the field defaultCard; isDefault and setDefault are its only public pair.
     */
    public boolean isDefault() {
        return V2();
    }

    public void setDefault(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    @Override
    public int z2() {
        return expiryMonth;
    }

    public int getExpiryMonth() {
        return z2();
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    @Override
    public int Z() {
        return expiryYear;
    }

    public int getExpiryYear() {
        return Z();
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * creditCard must be non-null. The source spells getCardnumber, getExpirymonth and
     * getExpiryyear in lower case, unlike the getters here, so a rename has to match both sides.
     */
    public RealmCreditCard(CreditCard creditCard) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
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
     * Returns a new CreditCard with every field copied back through the getters. This object stays
     * unchanged.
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
