// Stand-in for hwangjr RxBus's @Subscribe (a method taking the events posted with its tags, on the thread it asks for).
package com.hwangjr.rxbus.annotation;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    Tag[] tags() default {};

    EventThread thread() default EventThread.MAIN_THREAD;
}
