/*
 * Deletes the account on the IO dispatcher and reports progress through two LiveData values: a
 * loading flag and a one-shot UiState result. Because the work runs off the main thread, both
 * values are sent with postValue. Loading is set to true first and reset to false on both paths
 * before the result is posted.
 */
package com.seltatix.apps.stock.views.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.AppHelper
import app.util3.OneShot

class DeleteAccountViewModel : ViewModel() {

    private val resultLiveData = MutableLiveData<OneShot<UiState>>()
    val result: LiveData<OneShot<UiState>> get() = resultLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingLiveData

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                // logOut runs only if deleteAccount returns; a throw from either ends in DeleteError.
                UserSessionManager.getInstance().deleteAccount()
                AppHelper.logOut()
                setLoading(false)
                // A new OneShot wraps each outcome before it is posted, so every attempt delivers
                // a fresh event.
                resultLiveData.postValue(UiState.Success.toResult())
            } catch (throwable: Throwable) {
                setLoading(false)
                resultLiveData.postValue(UiState.DeleteError(throwable).toResult())
            }
        }
    }

    /**
     * Because this uses postValue, it can be called from the IO coroutine as well as from the main
     * thread.
     */
    fun setLoading(isLoading: Boolean) {
        loadingLiveData.postValue(isLoading)
    }

    sealed class UiState {
        object Success : UiState()
        /**
         * This state carries the caught Throwable unchanged, so observers get the original cause.
         */
        data class DeleteError(val throwable: Throwable) : UiState()

        fun toResult() = OneShot(this)
    }
}
