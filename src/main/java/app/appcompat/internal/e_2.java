package app.appcompat.internal;

public interface e_2 extends O6.c_2 {
    Object invoke(Object first, Object second);
}
