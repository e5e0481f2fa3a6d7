/*
 * One class plays several roles chosen by kind, and the untyped fields target, methodName and
 * state hold different objects in each role, so each method casts them and works only for the
 * kinds that filled them that way. Kind 0 queues input streams pulled from a producer. Kind 1
 * wraps an AppComponent and hands call events to its executor. Kind 6 registers a network callback
 * and keeps a ConnectivityState current until shutdown unregisters it. With the four-argument
 * constructor, the reflective helpers read methodName as a name, state as parameter types and
 * target as the required return type.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.callbacks.Callback2
import app.connectivity.ConnectivityState
import app.diagnostics.DetailBuilder
import app.events.EmitterHub
import app.tasks.TransportTask
import app.threads.TransportTaskRunner
import com.google.android.gms.common.api.internal.D_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.Executor
import network.NetworkStateCallback
import q6.c0_2
import q6.e0_2
import q6.o0_2
import q6.q0_2
import q6.r_2
import q6.e

class NetworkAdapter(val kind: Int) : ClientTransport, StreamListener, Callback2 {

    /**
     * What these three fields hold depends on kind; each constructor shows what it stores.
     */
    var target: Any? = null
    var methodName: Any? = null
    var state: Any? = null

    /**
     * For reflection, methodName is a String, state an Array<Class<*>> of parameter types or null,
     * and target an optional Class that the return type must fit.
     */
    constructor(kind: Int, target: Any?, methodName: Any?, state: Any?) : this(kind) {
        this.target = target
        this.methodName = methodName
        this.state = state
    }

    /**
     * The executors are stored out of parameter order: the first goes to state, the second to
     * target and the third to methodName.
     */
    constructor(state: Executor, target: Executor, methodName: Executor) : this(8) {
        this.state = state
        this.target = target
        this.methodName = methodName
    }

    // kind 0: queues the input streams handed over by the producer
    constructor(emitter: EmitterHub, lambda: ContentLambdaC) : this(0) {
        // The ArrayDeque keeps streams in arrival order.
        this.state = java.util.ArrayDeque<java.io.InputStream>()
        this.methodName = emitter
        this.target = lambda
    }

    /**
     * Kind 0 pulls from the producer until next() returns null and appends each stream. Any other
     * kind treats state as an AppComponent and passes the producer to its executor.
     */
    override fun forward(producer: ScheduledBreakRequest) {
        when (kind) {
            0 -> {
                while (true) {
                    val stream = producer.next() ?: break
                    (state as java.util.ArrayDeque<java.io.InputStream>).add(stream)
                }
            }
            else -> {
                val d = state as AppComponent
                z6.b_2.c()
                try {
                    val tag = d.tag
                    z6.b_2.a()
                    z6.b_2.b()
                    d.executor.execute(AppUsageSectionLambda(this, producer))
                } catch (e: Throwable) {
                    // A failure in the closing access is attached as suppressed, so the original
                    // scheduling error is the one that propagates.
                    try { z6.b_2.a.javaClass } catch (ex: Throwable) { e.addSuppressed(ex) }
                    throw e
                }
                z6.b_2.a.javaClass
            }
        }
    }

    // kind 6: tracks connectivity through a registered network callback
    constructor(manager: ConnectivityManager, holder: ConnectivityState) : this(6) {
        this.target = manager
        this.methodName = holder
        // The callback is kept in state so that shutdown can unregister the same instance.
        // Registration happens here, so it stays active until shutdown runs.
        val callback = NetworkStateCallback(this, 2)
        this.state = callback
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(12) // NET_CAPABILITY_INTERNET
                .build(),
            callback
        )
    }

    // kind 1: listener of an AppComponent call
    constructor(component: AppComponent, transport: e) : this(1) {
        // The call-path methods read state as the AppComponent that supplies the executor, method,
        // options and stream.
        this.state = component
        this.target = transport
    }

    /**
     * onStatus, notifyReady and onError never run work inline. Each wraps its argument in a task
     * and posts it to target, which must be a TransportTaskRunner for these calls.
     */
    override fun onStatus(status: Int) {
        val task = D_2(this, status, 2)
        (target as TransportTaskRunner).post(task)
    }

    override fun notifyReady(ready: Boolean) {
        val task = TransportTask(2, this, ready)
        (target as TransportTaskRunner).post(task)
    }

    /**
     * Returns false when there are no networks or none reports the internet capability. A null
     * capabilities result counts as no internet.
     */
    override fun hasInternet(): Boolean {
        val manager = target as ConnectivityManager
        return manager.allNetworks.any { network ->
            manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    override fun startCall() {
        val d = state as AppComponent
        val type = d.method.type as e0_2
        // Unary and server-streaming calls return without scheduling anything, so
        // BreakTimeSectionLambda runs only for the other method types.
        if (type == e0_2.UNARY || type == e0_2.SERVER_STREAMING) return
        
        z6.b_2.c()
        try {
            z6.b_2.a()
            z6.b_2.b()
            d.executor.execute(BreakTimeSectionLambda(this))
        } catch (e: Throwable) {
            try { z6.b_2.a.javaClass } catch (ex: Throwable) { e.addSuppressed(ex) }
            throw e
        }
        z6.b_2.a.javaClass
    }

    /**
     * Delivers status and headers on the component executor, first rewriting a qualifying
     * CANCELLED status into a deadline message.
     */
    fun closeCall(
        status: q0_2?,
        headers: c0_2?
    ) {
        val d = state as AppComponent
        // A null status throws here.
        var actualStatus = status!!
        var deadline: r_2? = d.options.deadline
        d.context.javaClass
        if (deadline == null) {
            deadline = null
        }
        var actualHeaders = headers
        // When the code is CANCELLED, a deadline is set and deadline.b() holds, the stream's
        // timeout details go into a new status message and a new c0_2 replaces the given headers.
        if (actualStatus.a === o0_2.CANCELLED && deadline != null && deadline.b()) {
            val b = DetailBuilder(3)
            d.stream.appendTimeoutDetail(b)
            actualStatus = q0_2.h.b("ClientCall was cancelled at or after deadline. $b")
            actualHeaders = c0_2()
        }
        z6.b_2.b()
        val task = ChangePasswordScreen(this, actualStatus, actualHeaders)
        d.executor.execute(task)
    }

    override fun finishCall(
        status: q0_2?,
        source: ContentLambdaD,
        headers: c0_2?
    ) {
        // Runs closeCall inside the same bracket as the other call paths, so the closing access
        // happens even if closeCall throws.
        z6.b_2.c()
        try {
            val tag = (state as AppComponent).tag
            z6.b_2.a()
            closeCall(status, headers)
        } catch (e: Throwable) {
            try { z6.b_2.a.javaClass } catch (ex: Throwable) { e.addSuppressed(ex) }
            throw e
        }
        z6.b_2.a.javaClass
    }

    override fun onError(e: Throwable) {
        val task = ClearBreakTimeAction(this, e, 1)
        (target as TransportTaskRunner).post(task)
    }

    override fun sendHeaders(headers: c0_2) {
        val d = state as AppComponent
        z6.b_2.c()
        try {
            val tag = d.tag
            z6.b_2.a()
            z6.b_2.b()
            // The headers are not applied here; they are wrapped in AppUsageSectionLambda, the
            // same task type forward uses, and run on the component executor.
            d.executor.execute(AppUsageSectionLambda(this, headers))
        } catch (e: Throwable) {
            try { z6.b_2.a.javaClass } catch (ex: Throwable) { e.addSuppressed(ex) }
            throw e
        }
        z6.b_2.a.javaClass
    }

    // Resolves the configured method on the class, rejecting an unexpected return type
    fun getMethod(targetClass: Class<*>): Method? {
        // Without a method name nothing can be resolved, and null signals that the method is
        // unsupported.
        val name = methodName as String? ?: return null
        val method = findMethod(targetClass, name, state as Array<Class<*>>?)
        if (method != null) {
            // A method whose return type is not assignable to target counts as missing. For
            // example, with target String, a method returning Object is rejected; with target
            // Object, any method passes.
            val returnType = target as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    fun invoke(receiver: Any, vararg args: Any?): Any? {
        // A missing method is fatal here. An InvocationTargetException still reaches the caller,
        // and invokeUnchecked unwraps it.
        val method = getMethod(receiver.javaClass)
            ?: throw AssertionError("Method $methodName not supported for object $receiver")
        try {
            return method.invoke(receiver, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    /**
     * Missing or inaccessible methods are skipped and any result is discarded. Only exceptions
     * thrown by the method itself surface: runtime ones as they are, and anything else wrapped in
     * AssertionError.
     */
    fun invokeOptional(receiver: Any, vararg args: Any?) {
        try {
            val method = getMethod(receiver.javaClass)
            if (method != null) {
                try {
                    method.invoke(receiver, *args)
                } catch (ignored: IllegalAccessException) {
                    // an inaccessible method is skipped
                }
            }
        } catch (e: InvocationTargetException) {
            val cause = e.targetException
            if (cause is RuntimeException) {
                throw cause
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(cause)
            throw error
        }
    }

    /**
     * Works like invoke but unwraps InvocationTargetException. A RuntimeException from the target
     * is rethrown directly, while a checked exception or an Error is wrapped in AssertionError.
     */
    fun invokeUnchecked(receiver: Any, vararg args: Any?): Any? {
        try {
            return invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            val cause = e.targetException
            if (cause is RuntimeException) {
                throw cause
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(cause)
            throw error
        }
    }

    /**
     * Valid only for kind 6; any other kind fails the casts.
     */
    override fun shutdown() {
        (target as ConnectivityManager).unregisterNetworkCallback(state as NetworkStateCallback)
    }

    companion object {
        @JvmStatic
        fun updateNetworkState(
            tracker: NetworkAdapter,
            triggeredNetwork: Network,
            isNetworkValid: Boolean
        ) {
            // Checks all networks, but uses isNetworkValid for the triggering network instead of
            // querying its capabilities. For example, if triggered network A is reported false and
            // network B has internet, the result is true.
            val hasComputedValidity = (tracker.target as ConnectivityManager).allNetworks.any { currentNetwork ->
                val isValid = if (currentNetwork == triggeredNetwork) {
                    isNetworkValid
                } else {
                    (tracker.target as ConnectivityManager).getNetworkCapabilities(currentNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
                isValid
            }
            
            val storageTracker = tracker.methodName as ConnectivityState
            // While the lock is held, a live listener reference receives the new value. Once that
            // reference is cleared, the state is released instead of updated.
            synchronized(storageTracker) {
                if (storageTracker.listenerRef.get() != null) {
                    storageTracker.isConnected = hasComputedValidity
                } else {
                    storageTracker.release()
                }
            }
        }

        // Looks up a public method, starting at the first public class of the hierarchy
        @JvmStatic
        fun findMethod(
            type: Class<*>?,
            name: String,
            parameterTypes: Array<Class<*>>?
        ): Method? {
            // Walking past the top of the hierarchy yields null, which means no match.
            if (type == null) return null
            return try {
                // A non-public class is skipped by recursing to its superclass. For example, a
                // private subclass of a public base is searched through the base. Class.getMethod
                // includes inherited public methods.
                if (type.modifiers and Modifier.PUBLIC != 0) {
                    val method = type.getMethod(name, *(parameterTypes ?: arrayOf()))
                    if (method.modifiers and Modifier.PUBLIC != 0) {
                        return method
                    }
                    null
                } else {
                    findMethod(type.superclass, name, parameterTypes)
                }
            } catch (e: NoSuchMethodException) {
                // A missing method returns null rather than an exception.
                null
            }
        }
    }

}
