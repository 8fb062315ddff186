/*
 * Logcat logging. Each SNSLoggers constant owns a Logger that prefixes messages with "[NAME]",
 * while logError writes the message with no prefix.
 */
package com.ixrevan.sns.internal.log

import android.util.Log

/** The SDK's log channels; each writes to logcat with its name in front of the message. */
enum class SNSLoggers {
    ROUTER;

    val logger = Logger(name)

    companion object
}

class Logger(private val channel: String) {
    fun d(tag: String, message: String, t: Throwable?) {
        // t may be null, in which case the message is logged with no stack trace.
        Log.d(tag, "[$channel] $message", t)
    }

    fun e(tag: String, message: String, t: Throwable?) {
        Log.e(tag, "[$channel] $message", t)
    }
}

/** Logs an error of the SDK. */
fun SNSLoggers.Companion.logError(tag: String, message: String, t: Throwable?) {
    Log.e(tag, message, t)
}
