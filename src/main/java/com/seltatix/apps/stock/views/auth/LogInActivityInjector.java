/*
 * Hands the given ActiveOrdersClient to a LogInActivity by assigning its sessionSource field.
 */
package com.seltatix.apps.stock.views.auth;

import app.rewards.ActiveOrdersClient;

public abstract class LogInActivityInjector {

    public static void injectSession(LogInActivity activity, ActiveOrdersClient sessionSource) {
        activity.sessionSource = sessionSource;
    }

}
