/*
 * Dagger qualifier, kept at runtime, that tells bindings of one type apart by a name defaulting to
 * "Application".
 */
package com.evsatix.player.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationQualifier {
    String name() default "Application";
}
