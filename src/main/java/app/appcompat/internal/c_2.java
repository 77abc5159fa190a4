package app.appcompat.internal;

public interface c_2 extends O6.c_2 {
    Object invoke(Object argument);
}
