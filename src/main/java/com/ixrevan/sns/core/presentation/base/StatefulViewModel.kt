/*
 * Base view model for screens with a view state, one-time events and a progress flag. A subclass
 * supplies buildViewStateFlow; the first read of viewState calls it with a context from the
 * factory and shares the result in viewModelScope. Events go through an unlimited channel read as
 * a flow, and finish is one such event carrying a FinishEvent.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.common.LoadOutcome
import com.ixrevan.sns.internal.features.data.model.common.ErrorWrapper
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/** What a user does on a screen, handed to its view model's [StatefulViewModel.intent]. */
interface ScreenIntent

/** What a screen's view state is built with; [screenId] names the screen. */
data class ViewStateContext(val screenId: Int)

class ViewStateFactory(private val screenId: Int) {
    fun create() = ViewStateContext(screenId)
}

/** Shows [error] on the error screen of [documentType]. */
data class ErrorScreenEvent(val error: ErrorWrapper, val documentType: String, val title: String?, val message: String?)

/** The screen is done with [outcome]; [close] closes it. */
data class FinishEvent(val outcome: LoadOutcome, val close: Boolean)

/**
 * A screen's view model: a view state built from the subclass's flows, one-time events for the screen, and a
 * progress flag.
 */
abstract class StatefulViewModel(
    val commonRepository: CommonRepository,
    val dynamicRepository: DynamicRepository?,
    private val viewStateFactory: ViewStateFactory,
) : ViewModel() {
    abstract val documentType: String

    abstract fun buildViewStateFlow(context: ViewStateContext): Flow<Any?>

    /** Built on first use, once the subclass has set up the flows it combines. */
    val viewState: StateFlow<Any?> by lazy {
        // Eagerly starts collecting now and keeps going until viewModelScope is cancelled; readers
        // see null until the flow first emits.
        buildViewStateFlow(viewStateFactory.create()).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * With unlimited capacity trySend never fails for lack of room, so events fired while no
     * screen collects wait in the buffer.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to just one collector, even when several collect at once.
     */
    val events: Flow<Any> = eventChannel.receiveAsFlow()
    val progress = MutableStateFlow(false)

    open fun intent(intent: ScreenIntent) {}

    fun fireEvent(event: Any) {
        eventChannel.trySend(event)
    }

    fun showProgress(show: Boolean) {
        progress.value = show
    }

    fun finish(outcome: LoadOutcome, close: Boolean) = fireEvent(FinishEvent(outcome, close))
}
