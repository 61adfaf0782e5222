// Stand-in for hwangjr RxBus's Bus: post(tag, event) reaches each registered @Subscribe method of that tag whose
// parameter takes the event, on the scheduler of its EventThread.
package com.hwangjr.rxbus;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class Bus {
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();

    public synchronized void register(Object target) {
        if (subscribers.containsKey(target)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(target, methods);
    }

    public synchronized void unregister(Object target) {
        subscribers.remove(target);
    }

    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    public void post(String tag, Object event) {
        List<Object[]> hits = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (hasTag(m.getAnnotation(Subscribe.class), tag) && m.getParameterTypes()[0].isInstance(event)) {
                        hits.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] hit : hits) {
            Method m = (Method) hit[1];
            Observable.just(event)
                    .observeOn(EventThread.getScheduler(m.getAnnotation(Subscribe.class).thread()))
                    .subscribe(ev -> deliver(hit[0], m, ev));
        }
    }

    private void deliver(Object target, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(target)) {
                return;
            }
        }
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    private static boolean hasTag(Subscribe subscribe, String tag) {
        if (subscribe.tags().length == 0) {
            return Tag.DEFAULT.equals(tag);
        }
        for (Tag t : subscribe.tags()) {
            if (t.value().equals(tag)) {
                return true;
            }
        }
        return false;
    }
}
