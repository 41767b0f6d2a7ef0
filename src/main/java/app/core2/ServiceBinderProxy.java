package app.core2;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x;

// Proxy for a remote service binder.
public final class ServiceBinderProxy extends x {
    /**
     * All three arguments are forwarded unchanged to the superclass constructor.
     */
    public ServiceBinderProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}
