// Stand-in for a Play-services-measurement internal: the current screen's name, class and id.
package app.qr;

public class ScreenInfo {
    public String screenName;
    public String screenClass;
    public long screenId;
}
