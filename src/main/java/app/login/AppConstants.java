package app.login;

public abstract class AppConstants {
    public static final G0.b_2 defaultSetting;

    static {
        DefaultContentLambda lambda = DefaultContentLambda.INSTANCE;
        // Built once when the class loads, so every reader shares this one instance.
        defaultSetting = new G0.b_2(440226284, lambda, false);
    }
}
