/*
 * Resolves the ViewModelStore by returning the store owned by the given activity, read on each
 * call.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreResolver(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
