/*
 * Drives a server-led verification flow. It loads the navigation state from the repository, keeps
 * it in the shared NavigationStore, maps the current step to a screen and publishes step,
 * agreement, error and reset events on a replaying shared flow. init must store a state before
 * postInit can apply it. sync and move run under one mutex, so each server round trip, store
 * update and screen change happens as one unit, and a move whose state is no longer current is
 * dropped. pendingState pairs each StepInitiated event with at most one later StepCompleted, and
 * isClosing stops new screens and most error events once close has started.
 */
package com.ixrevan.sns.internal.features.presentation.main.navigation

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationRepository
import com.ixrevan.sns.internal.features.domain.navigation.NavigationRouter
import com.ixrevan.sns.internal.features.domain.navigation.NavigationStore
import com.ixrevan.sns.internal.features.domain.navigation.NavigationUseCase
import com.ixrevan.sns.internal.features.domain.navigation.model.CompletedStep
import com.ixrevan.sns.internal.features.domain.navigation.model.CurrentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.DefaultDocumentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.DelegatedStep
import com.ixrevan.sns.internal.features.domain.navigation.model.DocumentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.DocumentTypeStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ExitStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ExtraDocumentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.FinishedStep
import com.ixrevan.sns.internal.features.domain.navigation.model.IdDocStep
import com.ixrevan.sns.internal.features.domain.navigation.model.IdDocWithOptionsStep
import com.ixrevan.sns.internal.features.domain.navigation.model.IdDocWithSettingsStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ImageUploadStep
import com.ixrevan.sns.internal.features.domain.navigation.model.IntroStep
import com.ixrevan.sns.internal.features.domain.navigation.model.MessageStep
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationState
import com.ixrevan.sns.internal.features.domain.navigation.model.PendingStep
import com.ixrevan.sns.internal.features.domain.navigation.model.QuestionnaireStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ReviewStep
import com.ixrevan.sns.internal.features.domain.navigation.model.SkippableDocumentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.StepAgreements
import com.ixrevan.sns.internal.features.domain.navigation.model.StepData
import com.ixrevan.sns.internal.features.domain.navigation.model.StepDisabled
import com.ixrevan.sns.internal.features.domain.navigation.model.UnsupportedDocumentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.UnsupportedStep
import com.ixrevan.sns.internal.features.domain.navigation.model.VideoStep
import com.ixrevan.sns.internal.features.domain.navigation.model.isCollection
import com.ixrevan.sns.internal.features.domain.navigation.model.isFormGroup
import com.ixrevan.sns.internal.features.domain.navigation.model.toStepType
import com.ixrevan.sns.internal.features.presentation.main.CompletionScreen
import com.ixrevan.sns.internal.features.presentation.main.DefaultDocumentScreen
import com.ixrevan.sns.internal.features.presentation.main.DocumentTypeScreen
import com.ixrevan.sns.internal.features.presentation.main.ExtraDocumentScreen
import com.ixrevan.sns.internal.features.presentation.main.IdDocScreen
import com.ixrevan.sns.internal.features.presentation.main.IdDocWithOptionsScreen
import com.ixrevan.sns.internal.features.presentation.main.IdDocWithSettingsScreen
import com.ixrevan.sns.internal.features.presentation.main.ImageUploadScreen
import com.ixrevan.sns.internal.features.presentation.main.IntroScreen
import com.ixrevan.sns.internal.features.presentation.main.MessageScreen
import com.ixrevan.sns.internal.features.presentation.main.PreselectedDocumentScreen
import com.ixrevan.sns.internal.features.presentation.main.QuestionnaireScreen
import com.ixrevan.sns.internal.features.presentation.main.SkippableDocumentScreen
import com.ixrevan.sns.internal.features.presentation.main.VideoCaptureScreen
import com.ixrevan.sns.internal.features.presentation.main.VideoFallbackScreen
import com.ixrevan.sns.internal.features.presentation.main.VideoRecordScreen
import com.ixrevan.sns.internal.log.SNSLoggers
import com.ixrevan.sns.internal.log.logError

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A collector that subscribes late still receives up to this many of the most recent events. With
 * one extra buffer slot and DROP_OLDEST, emit never suspends; once 17 events are queued, the
 * oldest are discarded.
 */
private const val EVENT_REPLAY = 16

/**
 * Server-driven implementation of [NavigationRouter]. The navigation state is loaded from the server,
 * the current step is mapped to a screen and the resulting navigation events are published to [eventFlow].
 */
internal class ServerNavigationRouter(
    val repository: NavigationRepository,
    val stepHandler: StepHandler,
    val navigationUseCase: NavigationUseCase,
    val navigationStore: NavigationStore,
) : NavigationRouter {

    /**
     * Set by close and never cleared. While true, applyState shows nothing, ErrorEvents are
     * suppressed, and sync and move report no normal step completion.
     */
    var isClosing = false
    /**
     * The state of the step whose StepInitiated was emitted but whose StepCompleted was not.
     * onStepCompleted consumes it.
     */
    var pendingState: NavigationState? = null

    /**
     * Read-only view of the store. saveState and confirmAgreements write through
     * navigationStore.mutableState.
     */
    override val state: StateFlow<NavigationState?> = navigationStore.stateFlow
    /**
     * Serialises sync and move. Mutex is not reentrant, so nothing called under the lock may lock
     * it again.
     */
    val mutex = Mutex()
    val events = MutableSharedFlow<SdkEvent>(EVENT_REPLAY, 1, BufferOverflow.DROP_OLDEST)
    val eventFlow: SharedFlow<SdkEvent> = events.asSharedFlow()

    /**
     * Fetches and stores the full state and returns only success or failure. postInit later reads
     * the stored state from state.
     */
    suspend fun init(): Result<Unit> {
        SNSLoggers.ROUTER.logger.d(TAG, "init: requesting full state", null)
        val result = fetchState()
        result.onSuccess {
            SNSLoggers.ROUTER.logger.d(TAG, "init: success, step=${it.navigation.step}, version=${it.version}", null)
        }.onFailure {
            SNSLoggers.logError(TAG, "Failed to init server navigation: ${it.message}", it)
        }
        // Drops the NavigationState so that callers see Result<Unit>.
        return result.map { }
    }

    /**
     * Relies on init having stored a state. Without one, it emits an ErrorEvent of type
     * "TYPE_UNKNOWN" (unless closing) and shows no screen.
     */
    suspend fun postInit() {
        SNSLoggers.ROUTER.logger.d(TAG, "postInit: applying navigation state", null)
        val appState = state.value
        if (appState == null) {
            val t = IllegalStateException("Failed to apply navigation state, navigation not initialized")
            SNSLoggers.logError(TAG, "Post init error: ${t.message}", t)
            if (!isClosing) events.emit(ErrorEvent("TYPE_UNKNOWN", t))
            return
        }
        applyState(appState)
    }

    /**
     * Repeated calls return at once. isClosing is set first, so any applyState that runs
     * afterwards shows nothing. The pending step is reported as cancelled before Reset, so
     * listeners see the completion first.
     */
    suspend fun close() {
        if (isClosing) return
        isClosing = true
        onStepCompleted(true)
        events.emit(Reset)
    }

    /**
     * Plain server fetch with no store update. sync uses it so that it can compare the fetched
     * state with the stored one before saving.
     */
    suspend fun loadState(): Result<NavigationState> {
        return repository.getNavigationState(true)
    }

    /**
     * Loads the navigation state and stores it when the request succeeds.
     */
    suspend fun fetchState(): Result<NavigationState> {
        val result = loadState()
        // Saves with forceSetupState=true, so the level context is also pushed and
        // AgreementsRequested may be emitted.
        result.onSuccess { saveState(it, true) }
        return result
    }

    suspend fun startStep(appState: NavigationState) {
        // A step without a stepId emits no StepInitiated and leaves pendingState unchanged.
        val stepId = appState.navigation.stepId ?: return
        pendingState = appState
        SNSLoggers.ROUTER.logger.d(TAG, "Step initiated: $stepId", null)
        events.emit(StepInitiated(stepId))
    }

    suspend fun onStepCompleted(isCancelled: Boolean) {
        val appState = pendingState ?: return
        // Cleared before anything is emitted, so a second call emits nothing. A stored state
        // without a stepId is still consumed, with no event.
        pendingState = null
        val stepId = appState.navigation.stepId ?: return
        val levelName = appState.levelContext?.levelName
        SNSLoggers.ROUTER.logger.d(TAG, "Step completed: $stepId, levelName=$levelName, isCancelled=$isCancelled", null)
        events.emit(StepCompleted(stepId, isCancelled, levelName))
    }

    /**
     * Does nothing while closing or when no step is pending. Otherwise it reports the pending step
     * as cancelled and asks the use case to refresh the applicant with null.
     */
    suspend fun cancelCurrentStep() {
        if (isClosing || pendingState == null) return
        onStepCompleted(true)
        navigationUseCase.refreshApplicant(null)
    }

    suspend fun skip() {
        SNSLoggers.ROUTER.logger.d(TAG, "Executing skip", null)
        val appState = state.value
        // A stored state that forbids skipping ends the call. A null state is not checked here and
        // is passed on to move.
        if (appState != null && !appState.actions.canSkip) {
            SNSLoggers.ROUTER.logger.d(TAG, "skip: canSkip=false for ${appState.navigation.step}, ignoring", null)
            return
        }
        // A skip is not a cancellation. For example, with stored version "7", skipCurrentStep
        // receives "7"; if it fails with 412, move refetches the state.
        move(appState, false) { version ->
            repository.skipCurrentStep(version)
        }
    }

    suspend fun sync(reason: SyncReason) {
        SNSLoggers.ROUTER.logger.d(TAG, "Executing sync, reason: $reason", null)
        mutex.withLock {
            val curState = state.value
            // A failed fetch is only logged. The stored state and the screen stay as they are.
            val newState = loadState().getOrElse {
                SNSLoggers.logError(TAG, "sync($reason) failed: ${it.message}", it)
                return
            }
            when {
                // When isFormGroup holds for the fetched state against the stored one, the fetched
                // state is saved but no new screen is applied; the log reports this as staying on
                // the step.
                newState.isFormGroup(curState) -> {
                    saveState(newState, true)
                    val navigation = newState.navigation
                    SNSLoggers.ROUTER.logger.d(
                        TAG,
                        "sync($reason): still on ${navigation.step}, version=${newState.version}, visibility=${navigation.visibility}",
                        null
                    )
                    // The server has just hidden the step that is still visible locally
                    if (newState.navigation.visibility == StepDisabled && curState != null &&
                        curState.navigation.visibility != StepDisabled
                    ) {
                        // close does not take mutex, so calling it while the lock is held cannot
                        // deadlock.
                        close()
                    }
                }
                // Inside a collection step, the fetched state is neither saved nor applied. Only
                // the applicant is reloaded, so the local position in the collection is kept.
                curState != null && curState.navigation.step.isCollection() -> {
                    SNSLoggers.ROUTER.logger.d(
                        TAG,
                        "sync($reason): the server moved to ${newState.navigation.step}, " +
                            "but the user is still inside ${curState.navigation.step}, " +
                            "refreshing the applicant and keeping the cursor",
                        null
                    )
                    navigationUseCase.reloadApplicant()
                }
                else -> {
                    SNSLoggers.ROUTER.logger.d(
                        TAG,
                        "sync($reason): the server moved from ${curState?.navigation?.step} " +
                            "to ${newState.navigation.step}, applying it",
                        null
                    )
                    // The state is saved first so the store matches the screen about to be shown.
                    // The old step is then completed as not cancelled, before applyState can emit
                    // StepInitiated for the new one.
                    saveState(newState, true)
                    if (!isClosing) onStepCompleted(false)
                    applyState(newState)
                }
            }
        }
    }

    suspend fun saveState(newState: NavigationState, forceSetupState: Boolean) {
        // update applies the merge atomically, so a concurrent confirmAgreements is not lost.
        // mergeStep has no side effects, so a retried lambda is harmless.
        navigationStore.mutableState.update { mergeStep(newState, it) }
        // move passes false here, so the level context is updated only by fetchState and sync.
        if (forceSetupState) {
            newState.levelContext?.let { navigationUseCase.levelContextUpdater.update(it) }
        }
        // Emitted on every save whose state carries top-level agreements, including repeated saves
        // of the same state.
        newState.agreements?.let { events.emit(AgreementsRequested(it)) }
    }

    /**
     * Does not take mutex and relies only on the atomic store update. See markAgreementConfirmed
     * for when the flag actually changes.
     */
    fun confirmAgreements(agreements: List<RemoteAgreement>) {
        navigationStore.mutableState.update { markAgreementConfirmed(agreements, it) }
    }

    suspend fun applyState(appState: NavigationState) {
        // Checks run in a fixed order: closing first, then a step disabled by the server (which
        // closes the router), and only then screen mapping.
        if (isClosing) {
            SNSLoggers.ROUTER.logger.d(TAG, "applyNavigationState: the SDK is closing, ${appState.navigation.step} is not shown", null)
            return
        }
        if (appState.navigation.visibility == StepDisabled) {
            SNSLoggers.ROUTER.logger.d(TAG, "applyNavigationState: ${appState.navigation.step} is disabled by the server", null)
            close()
            return
        }
        val current = appState.navigation
        val canSkip = appState.actions.canSkip
        // Each step kind yields either a StepScreen or a StepScreenError. Delegated and pending
        // results come from stepHandler and may be either.
        val screenResult: StepScreenResult = when (val step = current.step) {
            is DocumentStep -> {
                // The document carries only the step's document type; the second argument is
                // always null here.
                val document = Document(step.documentType, null)
                when (step) {
                    is IdDocStep -> StepScreen(IdDocScreen(document))
                    is IdDocWithOptionsStep -> StepScreen(IdDocWithOptionsScreen(document, step.options))
                    is IdDocWithSettingsStep -> StepScreen(IdDocWithSettingsScreen(document, step.settings))
                    is ImageUploadStep -> StepScreen(ImageUploadScreen(document))
                    is VideoStep -> when (step.mode) {
                        "disabled" -> StepScreen(VideoCaptureScreen(document))
                        "photoRequired" -> StepScreen(ImageUploadScreen(document))
                        "enabled" -> StepScreen(VideoRecordScreen(document))
                        else -> StepScreen(VideoFallbackScreen(document))
                    }
                    is DocumentTypeStep -> {
                        // Only the preselected variant receives canSkip.
                        if (step.isPreselected()) {
                            StepScreen(PreselectedDocumentScreen(document, canSkip))
                        } else {
                            StepScreen(DocumentTypeScreen(document))
                        }
                    }
                    is SkippableDocumentStep -> StepScreen(SkippableDocumentScreen(document, canSkip))
                    is ExtraDocumentStep -> StepScreen(ExtraDocumentScreen(document))
                    is DefaultDocumentStep -> StepScreen(DefaultDocumentScreen(document))
                    is QuestionnaireStep -> StepScreen(QuestionnaireScreen(document, step.questionnaire))
                    is UnsupportedDocumentStep -> UnsupportedStepError(step)
                }
            }
            is DelegatedStep -> stepHandler.buildDelegatedScreen(current)
            is PendingStep -> stepHandler.buildPendingScreen()
            is IntroStep -> StepScreen(IntroScreen)
            is ReviewStep -> stepHandler.buildPendingScreen()
            is CompletedStep -> StepScreen(CompletionScreen)
            is FinishedStep -> StepScreen(CompletionScreen)
            is ExitStep -> StepScreen(CompletionScreen)
            is MessageStep -> {
                // A message step needs a response in its data. Without one, the step becomes a
                // MissingStepDataError instead of a screen.
                val response = current.data.response
                if (response != null) {
                    StepScreen(MessageScreen(response))
                } else {
                    MissingStepDataError(step)
                }
            }
            is UnsupportedStep -> UnsupportedStepError(step)
        }
        when (screenResult) {
            is StepScreen -> {
                // Delegated steps never become pendingState, so they produce no StepInitiated or
                // StepCompleted events. For all other steps, StepInitiated is emitted before
                // StepChanged.
                if (appState.navigation.step != DelegatedStep) {
                    startStep(appState)
                }
                events.emit(StepChanged(screenResult.screen))
            }
            is StepScreenError -> {
                // The error type comes from the step's type value. While closing, the error is
                // dropped.
                val type = screenResult.type.toStepType().value
                if (!isClosing) events.emit(ErrorEvent(type, screenResult.error))
            }
        }
    }

    /**
     * block receives the version of appState and returns the next state from the server.
     * isCancelled is forwarded to the completion event.
     */
    suspend fun move(
        appState: NavigationState?,
        isCancelled: Boolean,
        block: suspend (String?) -> Result<NavigationState>,
    ) {
        mutex.withLock {
            // Guards against a stale request: if isFormGroup no longer holds between the stored
            // state and appState, the move is discarded without a server call.
            if (!state.value.isFormGroup(appState)) {
                SNSLoggers.ROUTER.logger.d(TAG, "move: ${appState?.navigation?.step} is no longer on screen, dropped", null)
                return
            }
            // Completion is reported before the server call, so even a move that fails ends the
            // pending step.
            if (!isClosing) onStepCompleted(isCancelled)
            val version = appState?.version
            // If block fails with a 412 API error, the refetched state takes its place. Any other
            // error, or a failed refetch, leaves the original failure. recoverCatching also turns
            // an exception thrown during recovery into a failure.
            val result = block(version).recoverCatching { recoverOutdated(appState, version, it).getOrThrow() }
            result.onSuccess { newState ->
                SNSLoggers.ROUTER.logger.d(
                    TAG,
                    "move: success, from=${appState?.navigation?.step} to=${newState.navigation.step}, version=${newState.version}",
                    null
                )
                // saveState is called with false, so the level context is left alone. The
                // applicant is refreshed with the new state before its screen is applied.
                saveState(newState, false)
                navigationUseCase.refreshApplicant(newState)
                applyState(newState)
            }.onFailure { error ->
                logMoveError(error, appState, version)
                // Without a state, the error type falls back to "TYPE_UNKNOWN".
                val type = appState?.navigation?.step?.toStepType()?.value ?: "TYPE_UNKNOWN"
                if (!isClosing) events.emit(ErrorEvent(type, error))
            }
        }
    }

    /**
     * On an outdated-version rejection fetches the latest navigation state; any other error, or a failed
     * fetch, is returned as the original failure.
     */
    suspend fun recoverOutdated(appState: NavigationState?, version: String?, error: Throwable): Result<NavigationState> {
        // Only an SNSException.Api with code 412 qualifies for recovery.
        val api = error as? SNSException.Api ?: return Result.failure(error)
        if (api.code != HTTP_OUTDATED) return Result.failure(error)
        SNSLoggers.ROUTER.logger.d(
            TAG,
            "Navigation state is outdated (sent version=$version from step=${appState?.navigation?.step}), fetching the latest state",
            null
        )
        // fetchState stores the refreshed state itself, so on success move saves that same state a
        // second time.
        val result = fetchState()
        // When the refetch also fails, the caller sees the original 412 error, not the fetch
        // error.
        if (result.exceptionOrNull() == null) return result
        return Result.failure(error)
    }

    companion object {
        private const val TAG = "ServerNavigationRouter"

        /**
         * HTTP status returned when the sent navigation version is outdated.
         */
        private const val HTTP_OUTDATED = 412

        /**
         * Logs a navigation move failure; a 400 is logged as a rejected move with the server description.
         */
        fun logMoveError(t: Throwable, appState: NavigationState?, version: String?) {
            // A 400 is logged with the server's description and the step and version that were
            // sent. Every other error is logged with its message only.
            val api = t as? SNSException.Api
            if (api != null && api.code == 400) {
                SNSLoggers.logError(
                    TAG,
                    "Navigation move rejected on step=${appState?.navigation?.step}, " +
                        "version=$version: ${api.description}",
                    t,
                )
                return
            }
            SNSLoggers.logError(TAG, "Navigation error: ${t.message}", t)
        }

        /**
         * Keeps the agreement confirmation of the previous state when the server returns the same,
         * still unconfirmed agreements for the same step.
         */
        fun mergeStep(newState: NavigationState, oldState: NavigationState?): NavigationState {
            // The new state is returned unchanged when there is no old state or when either step
            // carries no agreements.
            val oldNavigation = oldState?.navigation ?: return newState
            val oldAgreements = oldNavigation.data.agreements ?: return newState
            val navigation = newState.navigation
            val newAgreements = navigation.data.agreements ?: return newState
            // The confirmation is carried over only when the old agreements are confirmed, the new
            // ones are not, the step is the same, and the combined lists are equal in order. For
            // example, old items [a] with extra [b], and new items [a, b] with extra [], both
            // combine to [a, b], so the confirmation is kept even though the split differs.
            if (!oldAgreements.isConfirmed || newAgreements.isConfirmed || oldNavigation.step != navigation.step ||
                (oldAgreements.items + oldAgreements.extraItems) != (newAgreements.items + newAgreements.extraItems)
            ) {
                return newState
            }
            val data = navigation.data
            // Everything is copied from the new state; only the confirmed flag is forced to true.
            return NavigationState(
                newState.actions,
                CurrentStep(
                    navigation.step,
                    StepData(data.response, StepAgreements(newAgreements.items, newAgreements.extraItems, true)),
                    navigation.isRequired,
                    navigation.visibility,
                ),
                newState.version,
                newState.agreements,
                newState.levelContext,
            )
        }

        /**
         * Marks the agreements of the current step as confirmed when the step offers all the given agreements.
         */
        fun markAgreementConfirmed(agreements: List<RemoteAgreement>, oldState: NavigationState?): NavigationState? {
            // With no state yet, the result stays null, so confirming before init has no effect.
            if (oldState == null) return null
            val stepAgreements = oldState.navigation.data.agreements
            // Agreements are compared by value across items plus extraItems, skipping entries
            // without one. For example, if the step offers x and y, confirming [x] marks it
            // confirmed, confirming [z] leaves it unchanged, and an empty list always matches when
            // the step has agreements.
            val offersAll = stepAgreements != null &&
                (stepAgreements.items + stepAgreements.extraItems).mapNotNull { it.agreement }.containsAll(agreements)
            val navigation = oldState.navigation
            if (!offersAll) {
                SNSLoggers.ROUTER.logger.d(TAG, "markAgreementConfirmed: ${navigation.step} offers other agreements", null)
                return oldState
            }
            SNSLoggers.ROUTER.logger.d(TAG, "markAgreementConfirmed on ${navigation.step}", null)
            val data = navigation.data
            val confirmed = data.agreements ?: return oldState
            // Rebuilds the state exactly as before, except that the agreements are flagged as
            // confirmed.
            return NavigationState(
                oldState.actions,
                CurrentStep(
                    navigation.step,
                    StepData(data.response, StepAgreements(confirmed.items, confirmed.extraItems, true)),
                    navigation.isRequired,
                    navigation.visibility,
                ),
                oldState.version,
                oldState.agreements,
                oldState.levelContext,
            )
        }
    }
}
