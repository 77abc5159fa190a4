package app.appcompat.internal;

public interface a_2 extends O6.c_2 {
    Object invoke();
}
