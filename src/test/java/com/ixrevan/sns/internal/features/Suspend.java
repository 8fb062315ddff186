/*
 * Lets Java tests call a Kotlin suspend function by finding a public method by name, appending the
 * continuation as the last argument, and blocking in runBlocking until it completes. A boxed
 * Result is unwrapped to its raw value, and a failure is rethrown as the original exception.
 */
package com.ixrevan.sns.internal.features;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs a Kotlin suspend function from a Java test and gives its value; a failed Result is thrown. The function is
 * found by its Kotlin name, since Kotlin changes the JVM name of one that gives a Result (init-IoAF18A).
 */
public final class Suspend {
    public static Object call(Object target, String name, Object... args) throws Throwable {
        Method method = Arrays.stream(target.getClass().getMethods())
                .filter(m -> m.getName().equals(name) || m.getName().startsWith(name + "-")).findFirst().get();
        // The copy leaves one trailing slot for the continuation, which a suspend function takes
        // as its last parameter on the JVM.
        Object[] all = Arrays.copyOf(args, args.length + 1);
        Object value = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            all[args.length] = continuation;
            try {
                return method.invoke(target, all);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // The exception thrown by the invoked method is carried as the cause.
                throw new IllegalStateException(e.getCause());
            }
        });
        if (value instanceof Result) {
            // unbox-impl turns a boxed Result into the raw value, or into a Result.Failure when
            // the call failed.
            value = Result.class.getMethod("unbox-impl").invoke(value);
        }
        if (value instanceof Result.Failure) {
            throw ((Result.Failure) value).exception;
        }
        return value;
    }
}
