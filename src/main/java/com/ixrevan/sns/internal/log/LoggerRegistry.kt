/*
 * Builds loggers and log tags. getLogger's channel is the sink names joined with ", ", so [KIBANA]
 * gives "KIBANA".
 */
package com.ixrevan.sns.internal.log

/** The SDK's remote log sinks; here each logger writes to logcat with its sinks' names. */
enum class LoggerType { KIBANA }

object LoggerRegistry {
    @JvmStatic
    fun getLogger(types: List<LoggerType>) = Logger(types.joinToString())
}

object LogMessageFactory {
    /** The log tag for [source]: its class's simple name. */
    @JvmStatic
    fun logTag(source: Any?) = source?.javaClass?.simpleName ?: "null"
}
