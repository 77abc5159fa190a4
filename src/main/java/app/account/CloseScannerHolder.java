package app.account;

public abstract class CloseScannerHolder {
    /**
     * Created once at class load and shared by every use.
     */
    public static final G0.b_2 CLOSE_SCANNER = new G0.b_2(-1196682795, CloseScannerAction.INSTANCE, false);
}
