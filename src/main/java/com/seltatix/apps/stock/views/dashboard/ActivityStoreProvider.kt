/*
 * Provides the activity's ViewModelStore on demand, reading it from the activity at each
 * invocation rather than holding it.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return this.activity.viewModelStore
  }
}
