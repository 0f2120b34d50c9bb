package com.fenvidor.smx.content.home;

public class StringEventBus {

    /**
     * This is static, so every caller in the process shares this one subject.
     */
    private static nk.NZV_2<String> subject = nk.NZV_2.create();

    public static void setValue(String name) {
        subject.onNext(name);
    }

    public static ml.OJW_2 subscribe(mn.VMB_2<String> observer) {
        return subject
                .observeOn(mk.NZV_2.mainThread())
                .subscribe(observer);
    }

}
