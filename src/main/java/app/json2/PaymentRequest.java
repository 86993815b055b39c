package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaymentRequest {

    public String authToken;
    public String billingMethod;
    public long billingAccountId;
    public String userType;
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String contactNumber;
    public String reference;
    public String cardNumber;
    public int expiryYear;
    public int expiryMonth;
    public String cvv;
    public String zip;
    public String saveOnFile;
    public String orderRef;
    public String streetaddress;
    public String streetAddress2;
    public String city;
    public String state;

    public JSONObject toJSON() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("authtoken", this.authToken);
        jo.put("billingmethod", this.billingMethod);

        // only send the account id when one is set
        if (this.billingAccountId != 0)
            jo.put("billingaccountid", this.billingAccountId);

        jo.put("usertype", this.userType);
        jo.put("firstname", this.firstName);
        jo.put("lastname", this.lastName);
        jo.put("emailaddress", this.emailAddress);
        jo.put("contactnumber", this.contactNumber);
        jo.put("reference", this.reference);
        jo.put("cardnumber", this.cardNumber);
        // The expiry ints are always written, as 0 when unset. For a null String value, org.json's
        // put removes the key instead of storing it.
        jo.put("expiryyear", this.expiryYear);
        jo.put("expirymonth", this.expiryMonth);
        jo.put("cvv", this.cvv);
        jo.put("zip", this.zip);
        jo.put("saveonfile", this.saveOnFile);
        jo.put("orderref", this.orderRef);

        jo.put("streetaddress", this.streetaddress);
        jo.put("streetAddress2", this.streetAddress2);
        jo.put("city", this.city);
        jo.put("state", this.state);

        return jo;
    }
}
