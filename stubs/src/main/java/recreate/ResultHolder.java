// Stand-in for androidx.core's package-private ActivityRecreator lifecycle check: holds the value
// a posted Runnable hands it.
package recreate;

public class ResultHolder {
    public Object value;
}
