/*
 * Returns the activity's ViewModelStore whenever invoked, tying stored ViewModels to that
 * activity's store.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreLookup(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
