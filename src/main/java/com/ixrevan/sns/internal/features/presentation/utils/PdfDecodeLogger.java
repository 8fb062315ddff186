package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.log.LogMessageFactory;
import com.ixrevan.sns.internal.log.LoggerRegistry;
import com.ixrevan.sns.internal.log.LoggerType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ArrayUtils;
import unnamed.ResultUtils;
import unnamed.Scope;
import unnamed.SuspendBlock;
import unnamed.UnitValue;

/**
 * Suspendable block that logs a PDF decode failure to the KIBANA logger, tagged by the calling
 * scope.
 */
public final class PdfDecodeLogger extends SuspendBlock implements Function2 {
    public Object scope;
    public final Throwable error;

    public PdfDecodeLogger(Throwable th, Continuation continuation) {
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
        Scope scope = (Scope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        PdfDecodeLogger pdfDecodeLogger = new PdfDecodeLogger(this.error, continuation);
        pdfDecodeLogger.scope = scope;
        // Executes at once on a new instance, resumed with Unit.
        return pdfDecodeLogger.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure, this rethrows it and nothing is logged.
        ResultUtils.throwOnFailure(obj);
        Scope scope = (Scope) this.scope;
        LoggerRegistry loggerRegistry = LoggerRegistry.INSTANCE;
        LoggerRegistry.getLogger(ArrayUtils.toList(new LoggerType[]{LoggerType.KIBANA}))
                .e(LogMessageFactory.logTag(scope), "Can't decode PDF", this.error);
        // Always returns Unit; the error is reported through the log only, not rethrown.
        return UnitValue.INSTANCE;
    }
}
