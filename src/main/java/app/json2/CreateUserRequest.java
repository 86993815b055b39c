package app.json2;

import org.json.JSONObject;

public class CreateUserRequest {
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String password;
    public String contactNumber;
    public String reference;
    public String basketId;

    public CreateUserRequest(
            String firstName, String lastName,
            String emailAddress, String password, String contactNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.password = password;
        this.contactNumber = contactNumber;
    }

    public JSONObject toJSON() {
        // Any JSONException from put is rethrown undeclared through sneakyThrow, so toJSON's
        // signature declares no checked exception.
        try {
            JSONObject jo = new JSONObject();
            jo.put("firstname", this.firstName);
            jo.put("lastname", this.lastName);
            jo.put("emailaddress", this.emailAddress);
            jo.put("password", this.password);
            jo.put("contactnumber", this.contactNumber);

            // When reference or basketId is null, its key is absent from the output rather than
            // present with a null value.
            if (this.reference != null)
                jo.put("reference", this.reference);

            if (this.basketId != null)
                jo.put("basketid", this.basketId);

            return jo;
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
