/*
 * Base atom whose static create returns a ParcelAtom for an id, and whose creator lookup throws
 * unless a subclass overrides it.
 */
package com.lanravia.universe.core.atom;

import app.factory.BinderFactory;

public abstract class AbstractAtom implements Atom {

    public static AbstractAtom create(String id) {
        return new ParcelAtom(id);
    }

    @Override
    public <T extends BinderFactory> T creator(String id) {
        throw new RuntimeException("This atom doesn't support creators");
    }
}
