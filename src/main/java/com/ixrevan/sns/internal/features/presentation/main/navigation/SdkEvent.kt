/*
 * Sealed events and results of the flow's router. SdkEvent subclasses are what the host is told,
 * and StepScreenResult is either a screen or an error. An error keeps the failing step and an
 * IllegalStateException naming it. StepHandler builds the results for delegated and pending steps.
 */
package com.ixrevan.sns.internal.features.presentation.main.navigation

import com.ixrevan.sns.internal.features.domain.navigation.model.CurrentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationParams
import com.ixrevan.sns.internal.features.domain.navigation.model.StepType
import com.ixrevan.sns.internal.features.presentation.main.CompletionScreen
import com.ixrevan.sns.internal.features.presentation.main.Screen

/** What the router tells the SDK's host. */
sealed class SdkEvent

data class ErrorEvent(val type: String, val error: Throwable) : SdkEvent()

data object Reset : SdkEvent()

/**
 * stepId is non-null here, while CurrentStep.stepId is null for non-document steps.
 */
data class StepInitiated(val stepId: String) : SdkEvent()

data class StepCompleted(val stepId: String, val isCancelled: Boolean, val levelName: String?) : SdkEvent()

data class AgreementsRequested(val agreements: NavigationParams) : SdkEvent()

data class StepChanged(val screen: Screen) : SdkEvent()

/** The screen for a step, or why there is none. */
sealed class StepScreenResult

data class StepScreen(val screen: Screen) : StepScreenResult()

sealed class StepScreenError(val type: StepType, val error: Throwable) : StepScreenResult()

/**
 * The message embeds the step's toString, for example "Unsupported step: DelegatedStep".
 */
class UnsupportedStepError(step: StepType) : StepScreenError(step, IllegalStateException("Unsupported step: $step"))

class MissingStepDataError(step: StepType) : StepScreenError(step, IllegalStateException("No data for step: $step"))

/** Why the host asks the router to sync with the server. */
enum class SyncReason { Resumed, ServerEvent }

/**
 * Screens for the steps the router does not build itself: a delegated step (video identification) has no
 * screen in this SDK, and a pending review shows the completion screen.
 */
class StepHandler {
    /**
     * Always an error; the step data is ignored and only the step kind is kept.
     */
    fun buildDelegatedScreen(step: CurrentStep): StepScreenResult = UnsupportedStepError(step.step)

    /**
     * Always the completion screen, whatever the pending state holds.
     */
    fun buildPendingScreen(): StepScreenResult = StepScreen(CompletionScreen)
}
