/*
 * Coroutine body that logs a failure to decode a PDF. It holds the throwable from construction.
 * Each create or invoke call makes a copy tied to the given scope, and invokeSuspend reports the
 * error to the KIBANA logger under a tag taken from that scope, then completes at once with the
 * unit value.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.log.LogMessageFactory;
import com.ixrevan.sns.internal.log.LoggerRegistry;
import com.ixrevan.sns.internal.log.LoggerType;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ArrayUtils;
import unnamed.UnitValue;

public final class PdfDecodeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Throwable error;

    public PdfDecodeLogger(Throwable th, Continuation continuation) {
        // The arity of 2 counts the scope and the continuation passed through Function2.
        super(2, continuation);
        this.error = th;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        PdfDecodeLogger pdfDecodeLogger = new PdfDecodeLogger(this.error, continuation);
        pdfDecodeLogger.scope = scope;
        return pdfDecodeLogger;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // Building a fresh copy keeps each run's scope separate while the same error is logged.
        PdfDecodeLogger pdfDecodeLogger = new PdfDecodeLogger(this.error, continuation);
        pdfDecodeLogger.scope = scope;
        return pdfDecodeLogger.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before any logging happens.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        LoggerRegistry loggerRegistry = LoggerRegistry.INSTANCE;
        // The log tag is derived from the scope, so invokeSuspend relies on create or invoke
        // having set it first.
        LoggerRegistry.getLogger(ArrayUtils.asList(new LoggerType[]{LoggerType.KIBANA}))
                .e(LogMessageFactory.logTag(scope), "Can't decode PDF", this.error);
        return UnitValue.INSTANCE;
    }
}
