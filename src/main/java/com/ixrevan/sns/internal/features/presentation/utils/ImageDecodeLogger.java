/*
 * Coroutine body that logs a failure to decode an image. It captures the throwable when built.
 * create and invoke each make a fresh copy bound to the given coroutine scope, and invokeSuspend
 * then sends the error to the logger for the KIBANA target with a tag derived from that scope. It
 * finishes in a single step and returns the unit value.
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

public final class ImageDecodeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Throwable error;

    public ImageDecodeLogger(Throwable th, Continuation continuation) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, continuation);
        this.error = th;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ImageDecodeLogger imageDecodeLogger = new ImageDecodeLogger(this.error, continuation);
        imageDecodeLogger.scope = scope;
        return imageDecodeLogger;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // A new instance is built per call, so the captured error is reused while the mutable
        // scope field is not shared between runs.
        ImageDecodeLogger imageDecodeLogger = new ImageDecodeLogger(this.error, continuation);
        imageDecodeLogger.scope = scope;
        return imageDecodeLogger.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        LoggerRegistry loggerRegistry = LoggerRegistry.INSTANCE;
        // Only the KIBANA logger is requested. The tag comes from the scope set by create or
        // invoke, so that scope must be set before this runs.
        LoggerRegistry.getLogger(ArrayUtils.asList(new LoggerType[]{LoggerType.KIBANA}))
                .e(LogMessageFactory.logTag(scope), "Can't decode image", this.error);
        return UnitValue.INSTANCE;
    }
}
