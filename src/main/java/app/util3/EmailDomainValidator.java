/*
 * Accepts an email only if Validators finds its format valid and its domain appears in a list read
 * from the domains.txt asset. The constructor starts loading the list on a background task. Until
 * that finishes, every domain check returns false. A load failure is logged and leaves the list
 * empty.
 */
package app.util3;

import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.Logger;
import ui.helpers.Validators;

public class EmailDomainValidator {

    List domains = new ArrayList();

    public EmailDomainValidator() {
        loadDomains();
    }



    public boolean isAllowedEmail(String email) {
        return Validators.isValidEmail(email) && isAllowedDomain(email);
    }

    /**
     * Returns the text after index, or "" when index is the last character.
     */
    private String substringAfter(String str, int index){
        if(++index < str.length()) {
            return str.substring(index);
        }
        return "";
    }

    private String extractRegistrableDomain(String email){
        int firstIndexOfDot = -1;
        int atIndex = email.indexOf('@');
        if(atIndex >= 0){
            firstIndexOfDot = substringAfter(email, atIndex).indexOf('.');
            if(firstIndexOfDot >= 0){
                return substringAfter(substringAfter(email, atIndex), firstIndexOfDot);
            }
        }
        return "";
    }

    private boolean isAllowedDomain(String email) {
        String extractedDomain = extractRegistrableDomain(email);

        if(extractedDomain.isEmpty()){
            return false;
        }

        // A domain counts only on an exact, case-insensitive match of the whole entry.
        for (String domain : (List<String>) domains) {
            if(domain.equalsIgnoreCase(extractedDomain)){
                return true;
            }
        }

        return false;
    }


    private void loadDomains(){
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {

            public void run() throws IOException {
                domains = new ArrayList();
                InputStream inputStream = DrabeLioApplication.getInstance().getAssets().open("domains.txt");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();

                String scannedText = new String(buffer);
                String[] domainsArray;
                // Splits on CRLF when any is present, else on LF; String.split drops trailing
                // empty entries, so a final newline adds none.
                if(scannedText.contains("\r\n")){
                    domainsArray = scannedText.split("\r\n");
                } else {
                    domainsArray = scannedText.split("\n");
                }

                domains.addAll(Arrays.asList(domainsArray));
            }
        },
        new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                Logger.logError(e);
            }
        });
    }
}
