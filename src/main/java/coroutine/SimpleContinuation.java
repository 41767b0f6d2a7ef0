/*
 * Subclass of h_2 built from a completion; invokeSuspend passes the result to y_2.A, then returns
 * it unchanged.
 */
package coroutine;

import f5.y_2;

import fd.h_2;

public final class SimpleContinuation extends h_2 {

    public SimpleContinuation(dd.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2.A(result);
        return result;
    }
}
