// Stand-in for ML Kit's MlKitException (com.google.mlkit.common; ML Kit is not on the class path).
package mltasks;

public class MlTaskException extends Exception {
    public MlTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
