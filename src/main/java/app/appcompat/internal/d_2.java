package app.appcompat.internal;

public interface d_2 extends O6.c_2 {
}
