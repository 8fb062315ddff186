/*
 * A lifecycle controller that wraps the fragment in a FragmentScreenHost. It adds nothing to
 * BaseLifecycleController but a log tag.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid

import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController
import com.ixrevan.sns.internal.core.presentation.common.FragmentScreenHost

/** The root controller of the screen that offers a reusable ID of the applicant. */
internal class SumsubIdController(fragment: BaseFragment) : BaseLifecycleController(FragmentScreenHost(fragment)) {
    override val logTag: String = "SumsubIdController"
}
