/*
 * Maps unique presenter names to entries holding a factory and a numeric id, so a presenter can be
 * looked up by name and created from one parameter. ReflectivePresenterFactory builds presenters
 * through a public constructor picked by class.
 */
package com.lanravia.coffin.mvp.core;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PresenterRegistry {

    public static class PresenterEntry<P extends Presenter, D> {
        private final int presenterId;
        private final String presenterName;
        private final PresenterFactory<P, D> presenterFactory;

        private PresenterEntry(int presenterId, String presenterName, PresenterFactory<P, D> presenterFactory) {
            this.presenterId = presenterId;
            this.presenterName = presenterName;
            this.presenterFactory = presenterFactory;
        }

        public int id() {
            return presenterId;
        }

        public String name() {
            return presenterName;
        }

        public PresenterFactory<P, D> factory() {
            return presenterFactory;
        }
    }

    public static abstract class PresenterFactory<P extends Presenter, D> {
        public abstract P create(D param);
    }

    public static abstract class ParcelablePresenterFactory<P extends Presenter>
            extends PresenterFactory<P, Parcelable> {
    }

    /**
     * With no parcelable class the no-argument constructor is used; otherwise the public
     * constructor taking exactly that class, with param cast to it. Any failure, such as a missing
     * constructor or a param of the wrong type, is rethrown wrapped in RuntimeException.
     */
    public static class ReflectivePresenterFactory<P extends Presenter>
            extends ParcelablePresenterFactory<P> {

        private final Class<P> presenterClass;
        private final Class parcelableClass;

        public ReflectivePresenterFactory(
                Class<P> presenterClass, Class parcelableClass) {
            this.presenterClass = presenterClass;
            this.parcelableClass = parcelableClass;
        }

        @Override
        public P create(Parcelable param) {
            try {
                if (parcelableClass == null) {
                    return presenterClass.newInstance();
                } else {
                    return presenterClass.getConstructor(parcelableClass)
                            .newInstance(param == null ? null : parcelableClass.cast(param));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Keyed by presenter name.
     */
    private final Map<String, PresenterEntry> presenters;

    public PresenterRegistry() {
        presenters = new HashMap<>();
    }

    public synchronized <P extends Presenter, D> void register(String name, PresenterFactory<P, D> factory) {
        // A repeated name throws IllegalArgumentException and leaves the existing entry and the
        // ids unchanged.
        if (presenters.containsKey(name)) {
            throw new IllegalArgumentException(
                    "Presenter with name " + name + " already  registered");
        }
        // Ids follow registration order: the first name gets 1, the second 2, and so on, since
        // this class never removes entries.
        int id = presenters.size() + 1;
        presenters.put(name, new PresenterEntry<>(id, name, factory));
    }

    /**
     * P and D are inferred from the call site and are not checked against the stored factory; an
     * unknown name throws IllegalArgumentException.
     */
    public <P extends Presenter, D> PresenterEntry<P, D> factory(String name) {
        PresenterEntry entry = presenters.get(name);
        if (entry == null) {
            throw new IllegalArgumentException(
                    "no presenter with name " + name + " is registered");
        }
        return entry;
    }

}
