/*
 * Runs a one-shot reachability check as a suspend lambda. It opens a TCP connection to the host
 * and port from NetworkModule.probeAddress() with a one-second timeout and yields Boolean true
 * when the connect succeeds, or false on IOException. The body never suspends, so invokeSuspend
 * returns the result directly.
 */
package app.common.util;

import hu.renvolio.android.data.network.NetworkModule;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hálózati elérhetőség ellenőrzése egy nyilvános DNS-szerverhez kapcsolódva. A cím beállítás
 * (eon.probe.address, lásd NetworkModule), így a futások ezt a gépet kérdezik.
 */
public final class ContinuationRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public ContinuationRequest(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored; each call builds a new instance bound to the given
        // continuation.
        return new ContinuationRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean reachable = true;
        // try-with-resources closes the socket whether or not the connect succeeded.
        try (Socket socket = new Socket()) {
            String address = NetworkModule.probeAddress();
            // Splits on the last colon, so "host:53" gives host "host" and port 53. An address
            // with no colon or a non-numeric port throws an unchecked exception that the
            // IOException catch does not absorb.
            int colon = address.lastIndexOf(':');
            socket.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 1000);
        } catch (IOException unused) {
            reachable = false;
        }
        return Boolean.valueOf(reachable);
    }
}
