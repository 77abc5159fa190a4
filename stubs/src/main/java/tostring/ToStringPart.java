// Stand-in for Guava's MoreObjects.ToStringHelper value holder (Guava is not on the class path): a
// link in the list of values with the value it shows.
package tostring;

public final class ToStringPart {
    public final int kind;
    public final boolean flag;
    public ToStringPart next;
    public Object value;

    public ToStringPart(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
