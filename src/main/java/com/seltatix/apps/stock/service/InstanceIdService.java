/*
 * Subclasses Firebase's instance ID service and overrides nothing, so it keeps all inherited
 * behavior.
 */
package com.seltatix.apps.stock.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIdService extends FirebaseInstanceIdService {
}
