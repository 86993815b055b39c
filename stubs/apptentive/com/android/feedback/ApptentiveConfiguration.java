package apptentive.com.android.feedback;

/**
 * Stand-in for Apptentive's configuration (the Apptentive SDK is not served by a public
 * registry): the app key and signature the app registers with.
 */
public class ApptentiveConfiguration {
    private final String apptentiveKey;
    private final String apptentiveSignature;

    public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
        this.apptentiveKey = apptentiveKey;
        this.apptentiveSignature = apptentiveSignature;
    }
}
