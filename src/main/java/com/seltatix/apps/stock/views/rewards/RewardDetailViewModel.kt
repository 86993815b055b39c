/*
 * A ViewModel for reward details that holds a RewardCatalog and a private LiveData state of any
 * type.
 */
package com.seltatix.apps.stock.views.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rewards.RewardCatalog

class RewardDetailViewModel(
    private val repository: RewardCatalog
) : ViewModel() {

    private val state = MutableLiveData<Any>()
}
