/*
 * Abstract type whose subclasses supply the Throwable behind a failure.
 */
package com.evsatix.fileshare.core;

public abstract class FailureInfo {
    public abstract Throwable getThrowable();
}
