/*
 * Prints the stack trace of any uncaught throwable to standard error and does nothing more.
 */
package com.calvovel.investx.utils;

import androidx.annotation.NonNull;

class ThreadHandeling implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        ex.printStackTrace();
    }

}
