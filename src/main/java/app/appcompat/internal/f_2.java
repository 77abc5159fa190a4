package app.appcompat.internal;

public interface f_2 extends O6.c_2 {
    Object a(Object first, Object second, Object third);
}
