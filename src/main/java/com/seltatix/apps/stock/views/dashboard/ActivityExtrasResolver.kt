/*
 * Resolves ViewModel creation extras per call, preferring the supplied producer and falling back
 * to the activity's default extras when it is null.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasResolver(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
