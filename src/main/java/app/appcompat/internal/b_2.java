package app.appcompat.internal;

public interface b_2 extends O6.c_2 {
}
