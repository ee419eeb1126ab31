/*
 * Calls a private method, named by class and method name, through reflection.
 */
package libraryaccess

import java.lang.reflect.InvocationTargetException

/**
 * Runs a library's private lambda body (the shrunk build's merged lambdas called it directly; the library keeps it
 * private, so it is reached by reflection). A throw from the body comes out unwrapped.
 */
object PrivateLambda {
    @JvmStatic
    fun run(owner: String, name: String, receiver: Any?, vararg args: Any?): Any? {
        // The first declared method with that name is used, whatever its parameters. A missing
        // class or method name throws.
        val method = Class.forName(owner).declaredMethods.first { it.name == name }
        // Without this, invoking a private method throws IllegalAccessException.
        method.isAccessible = true
        return try {
            method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            // Rethrowing the target exception lets callers catch the body's own exception type.
            throw e.targetException
        }
    }
}
