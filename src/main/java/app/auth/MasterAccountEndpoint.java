/*
 * Lists the relative paths of the account, token, stored-value, credit card and messaging services
 * as String.format templates. Callers pass the %s and %d values as segments, and executeEndpoint
 * fills them in before adding the base URL. The token templates carry the grant type and client
 * credentials in the query string.
 */
package app.auth;

public enum MasterAccountEndpoint implements api.client.ApiEndpoint {

    new_client_token("/token?grant_type=client_credentials&scope=%s&clientid=%s&clientsecret=%s"),
    refresh_client_token("/token?grant_type=refresh_token&clientid=%s&clientsecret=%s&refresh_token=%s"),
    login_facebook("/token?grant_type=facebook&username=%s&scope=%s&clientid=%s&clientsecret=%s"),
    complete_sign_up_facebook("/token?grant_type=facebook&username=%s&password=%s&scope=%s&clientid=%s&clientsecret=%s"),
    login_password("/token?grant_type=password&username=%s&password=%s&scope=%s&clientid=%s&clientsecret=%s"),
    create_user("/account/v1/"),
    complete_profile("/account/v1/"),
    delete_user("/account/v1/one-step"),
    my_account("/myaccount/v1/"),
    update_user("/myaccount/v1/"),
    user_active_orders("/myaccount/v1/activeOrders"),
    get_sms_statuses("/myaccount/v1/notifications/sms"),
    get_sms_status("/myaccount/v1/notifications/sms/%s"),
    set_sms_status("/myaccount/v1/notifications/sms?status=%s"),
    change_password("/account/v1/changepassword"),
    forgot_password("/account/v1/forgotpassword?email=%s"),
    send_feedback("/myaccount/v1/feedback"),

    my_account_loyalty("/storedvalue/v1/loyalty"),
    my_account_loyalty_history("storedvalue/v1/loyalty/history"),

    my_account_storedvaluecards("/storedvalue/v1/?expand=true"),
    my_account_storedvaluecard_expand("/storedvalue/v1/%s?expand=true"),
    my_account_storedvaluecard_autoreload("storedvalue/v1/%s/autoreload"),
    transfer_balance("/storedvalue/v1/%s"),

    my_account_creditcards("/creditcard/v1/"),
    /**
     * Filled in order, e.g. offset 20 and count 10 give "creditcard/v1/?offset=20&count=10".
     */
    my_account_creditcards_offset_count("creditcard/v1/?offset=%s&count=%s"),
    my_account_creditcards_num("/creditcard/v1/%s"),
    credit_card_submit_tip("/tipping/v1/"),
    my_account_account_history("/paytronix/v1/guest/transactionHistory.json?dateStart=%s"),

    // For Paytronix
    get_paytronix_messages("/paytronix/v1/message/myMessages.json"),
    /**
     * The second value must be an integer type, because String.format throws
     * IllegalFormatConversionException when %d gets a string.
     */
    delete_paytronix_message("/paytronix/v1/message/deleteMessage.json?username=%s&messageCode=%d"),
    edit_external_account("/paytronix/v1/enrollment/editExternalAccounts.json"),
    get_sale_config_for_account("/paytronix/v1/sale/saleConfigForAccount.json?programType=%s&printedCardNumber=%s"),
    execute_sale_for_account("/paytronix/v1/sale/executeSaleForAccount.json"),
    submit_order("/olo/v1/baskets/%s/submit");

    private final String path;

    MasterAccountEndpoint(String path) {

        this.path = path;
    }

    @Override
    public String getValue() {
        return  this.path;
    }
}
