// Stand-in for the GMS Tasks SuccessContinuation as the library's internal onSuccessTask holder
// calls it: it gives the library's internal task type.
package tasks;

public interface SuccessHandler {
    TaskImpl then(Object result) throws Exception;
}
