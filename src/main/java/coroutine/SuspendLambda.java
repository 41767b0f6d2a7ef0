/*
 * Subclass of fd.c_2 built from a completion and a g_2 context; invokeSuspend passes the result to
 * y_2.A and returns it unchanged.
 */
package coroutine;

import dd.g_2;

import f5.y_2;

public final class SuspendLambda extends fd.c_2 {

    public SuspendLambda(dd.c_2 completion, g_2 context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2.A(result);
        return result;
    }
}
