// Stand-in for Guava's MoreObjects.ToStringHelper (Guava is not on the class path): the class name
// and a linked list of values, shown as Name{value, value}.
package objects;

import tostring.ToStringPart;

public final class ToStringBuilder {
    private final String className;
    private final ToStringPart head = new ToStringPart(0, false);
    public Object last = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (ToStringPart part = head.next; part != null; part = part.next) {
            sb.append(separator).append(part.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
