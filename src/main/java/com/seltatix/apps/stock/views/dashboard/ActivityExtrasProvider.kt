/*
 * Yields ViewModel creation extras on demand: the optional producer's result if a producer was
 * given, else the activity's default creation extras.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    return extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
  }
}
