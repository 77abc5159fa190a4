/*
 * Turns callback-based Retrofit calls and Play services tasks into a suspended coroutine. One
 * object serves both as the Call callback and as the Task listener. Each callback ends in a single
 * resume, exception or cancel on the shared continuation.
 */
package app.network.callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Resumes [continuation] with the outcome of a Retrofit [Call] or of a [Task].
 * In mode 0 a call resumes with the response body; in any other mode with the whole [Response].
 */
class ResponseContinuation<T : Any>(
    val continuation: CancellableContinuation<Any?>,
    val mode: Int
) : Callback<T>, OnCompleteListener<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (mode) {
            0 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // A successful response with no body breaks a non-null return type. The
                        // Invocation tag on the request names the interface method for the error
                        // message.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val method = invocation.method()
                        val e =
                            KotlinNullPointerException("Response from " +
                                    method.declaringClass.name +
                                    '.' +
                                    method.name +
                                    " was null but response body type was declared as non-null")
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // A non-success status surfaces as an HttpException that carries the response.
                    // Only mode 0 checks the status.
                    continuation.resumeWithException(HttpException(response))
                }
            }
            else -> continuation.resume(response)
        }
    }

    /**
     * Transport failures reported by Retrofit go straight to the continuation as exceptions.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onComplete(task: Task<T>) {
        // The exception is checked before cancellation, so a failed task resumes with its error. A
        // cancelled task cancels the continuation instead of resuming with a result.
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else if (task.isCanceled) {
            continuation.cancel()
        } else {
            continuation.resume(task.result)
        }
    }
}
