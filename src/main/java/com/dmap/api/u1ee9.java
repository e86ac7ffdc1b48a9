/*
 * Base for AspectJ around-closures. It keeps the argument array in the field Ԃ as well as handing
 * it to AroundClosure, and it sends run(..) to the abstract Ԃ(..). A subclass therefore supplies
 * the body by implementing Ԃ(..).
 */
package com.dmap.api;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ's around closure: the state is kept in Ԃ too, and run(..) calls Ԃ(..).
 */
public abstract class u1ee9 extends AroundClosure {

    protected Object[] Ԃ;

    public u1ee9(Object[] objects) {
        super(objects);
        Ԃ = objects;
    }

    public abstract Object Ԃ(Object[] objects) throws Throwable;

    @Override
    public Object run(Object[] objects) throws Throwable {
        return Ԃ(objects);
    }
}
