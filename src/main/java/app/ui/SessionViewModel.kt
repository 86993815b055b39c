/*
 * Holds the pickup-time choice as LiveData for a bound layout. start() launches one coroutine that
 * fetches the pickup times and the wanted time, then whether the store is open now or soon, and
 * keeps sessions true while that runs. It also sets enabled from the stored wanted-time string and
 * posts the order description. The view writes through setEnabled and setQuery, and reload()
 * stores the chosen time in the repository, or null when enabled is true, then sets searching.
 * Errors from fetching or storing go to error, while those from the open-state calls are only
 * logged.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import logging.Logger
import app.rewards.BasketTimeApi
import app.util3.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

class SessionViewModel(private val repository: BasketTimeApi) : ViewModel() {
    private val _sessions = MutableLiveData<Boolean>()
    val sessions: LiveData<Boolean> get() = _sessions
    private val _error: MutableLiveData<Throwable> =
        MutableLiveData()
    val error: LiveData<Throwable> get() = _error
    /**
     * Starts false so the second option stays off until refreshItems finds at least one pickup
     * time.
     */
    private val _hasItems = MutableLiveData<Boolean>().apply { value = false }
    val hasItems: LiveData<Boolean> get() = _hasItems

    /**
     * True means no wanted time is chosen. submitQuery reads it with !!, and this initial value
     * keeps it non-null before checkEnabled posts.
     */
    private val _enabled = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Receives the pickup times list from the repository, posted only when it is non-empty.
     */
    private val _loading = MutableLiveData<List<LocalDateTime>>()
    val loading: LiveData<List<LocalDateTime>> get() = _loading
    private val _query: MutableLiveData<String?> = MutableLiveData()
    private val _searching = MutableLiveData<Boolean>().apply { value = false }
    val searching: LiveData<Boolean> get() = _searching
    private val _status: MutableLiveData<String> = MutableLiveData()
    val status: LiveData<String> get() = _status
    private val _results: MutableLiveData<LocalDateTime?> = MutableLiveData()
    val results: LiveData<LocalDateTime?> get() = _results
    private val _items = MutableLiveData<Boolean>().apply { value = true }
    val items: LiveData<Boolean> get() = _items

    val enabled: LiveData<Boolean> get() = _enabled
    private val _ready = MutableLiveData<Boolean>().apply { value = true }
    val ready: LiveData<Boolean> get() = _ready
    /**
     * syncAll returns as soon as it has launched, so checkEnabled and publishStatus run on the
     * calling thread before the fetches finish.
     */
    fun start() {
        syncAll()
        checkEnabled()
        publishStatus()
        AnalyticsTracker.getInstance().logChangeTime()
    }

    private suspend fun loadSessions() {
        coroutineScope {
            try {
                // These calls stay on the viewModelScope dispatcher rather than IO. If the first
                // throws, the second is skipped and the error is only logged.
                _items.postValue(repository.isStoreOpenNow())
                _ready.postValue(repository.isStoreOpenSoon())
            } catch (e: Throwable) {
                Logger.d(e)
            }
        }
    }

    private suspend fun refreshItems() {
        coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    val s = repository.getPickupTimes()
                    // On an empty list, loading and results keep their previous values and only
                    // hasItems turns false.
                    if (s.isNotEmpty()) {
                        _loading.postValue(s)
                        _hasItems.postValue(true)
                        _results.postValue(repository.getTimeWanted())
                    } else {
                        _hasItems.postValue(false)
                    }
                }
            } catch (e: Throwable) {
                _error.postValue(e)
            }
        }
    }

    private fun syncAll() {
        viewModelScope.launch {
            // The two loads run in sequence, so sessions stays true until loadSessions ends. Both
            // catch their own exceptions, so the false post is still reached.
            _sessions.postValue(true)
            refreshItems()
            loadSessions()
            _sessions.postValue(false)
        }
    }

    private fun checkEnabled() {
        val s = repository.getTimeWantedString()
        // enabled becomes true only when DateUtils2.isNullOrNullLiteral accepts the stored string.
        if( DateUtils2.isNullOrNullLiteral(s)  ) {
            _enabled.postValue(true)
        } else {
            _enabled.postValue(false)
        }
    }

    val query: LiveData<String?> get() = _query
    private suspend fun submitQuery() {
        // With enabled true the query is ignored and null is stored. Otherwise the current query
        // value, which may itself be null, is stored.
        var s: String? = null
        if (!enabled.value!!)
            s = query.value
        try {
            withContext(Dispatchers.IO) {
                repository.setTimeWanted(s)
                // searching is posted only after setTimeWanted returns, so a failure there goes to
                // error and searching stays unchanged.
                _searching.postValue(true)
                AnalyticsTracker.getInstance()
                    .logChangeTimeConfirmation(enabled.value!!, query.value)
            }
        } catch (e: Throwable) {
            _error.postValue(e)
        }
    }

    private fun publishStatus() {
        _status.postValue(repository.getOrderDescription())
    }

    fun reload() {
        viewModelScope.launch {
            _sessions.postValue(true)
            submitQuery()
            _sessions.postValue(false)
        }
    }

    fun setEnabled(enabled: Boolean) {
        _enabled.value = enabled
        // Only switching to false is logged.
        if (enabled == false) AnalyticsTracker.getInstance().logBeginScheduledOrder()
    }
    fun setQuery(query: String?) { _query.value = query }

    // The names the order timing layout's binding (SettingsBindingImpl) reads: the action button
    // follows "open now or later today", the first option (as soon as possible) "open now", the
    // second (later) whether pickup times exist, and the first option is selected while no time
    // is wanted.
    val actionEnabled: LiveData<Boolean> get() = ready
    val firstOptionEnabled: LiveData<Boolean> get() = items
    val secondOptionEnabled: LiveData<Boolean> get() = hasItems
    val firstOptionSelected: LiveData<Boolean> get() = enabled
    fun onActionClicked() = reload()
    fun onFirstOptionClicked(selected: Boolean) = setEnabled(selected)
}
