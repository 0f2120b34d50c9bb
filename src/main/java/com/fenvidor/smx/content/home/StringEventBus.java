/*
 * Holds one app-wide stream of string values. As a BehaviorSubject, it hands each new subscriber
 * the latest value set first, and it delivers all values on the Android main thread.
 */
package com.fenvidor.smx.content.home;

public class StringEventBus {

    private static io.reactivex.subjects.BehaviorSubject<String> subject = io.reactivex.subjects.BehaviorSubject.create();

    public static void setValue(String name) {
        subject.onNext(name);
    }

    public static io.reactivex.disposables.Disposable subscribe(io.reactivex.functions.Consumer<String> observer) {
        return subject
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
