/*
 * Keeps a list of publish subjects for each tag and delivers posted content to every subject
 * registered under that tag. getInstance hands out one shared instance. register makes a new
 * subject on each call, and unregister removes one subject and drops the tag once its list is
 * empty. The instance's lock guards the map.
 */
package com.taldeza.manage.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 按标签分发消息的事件总线
 */
public class RxBus {

    private static RxBus instance;
    private final Map<Object, List<Subject>> subjects = new HashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        Subject<T, T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // Removal matches the subject that register returned, so callers must pass that same
            // Observable and not one derived from it with operators.
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list;
        synchronized (this) {
            // The list is copied under the lock so that onNext runs outside it, and a subscriber
            // that registers or unregisters during delivery does not change the list being
            // iterated.
            list = subjects.get(tag) == null ? null : new ArrayList<>(subjects.get(tag));
        }
        if (list != null) {
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
