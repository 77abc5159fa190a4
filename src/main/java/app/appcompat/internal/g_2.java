package app.appcompat.internal;

public interface g_2 extends O6.c_2 {
    Object b(Object first, Object second, Object third, Object fourth);
}
