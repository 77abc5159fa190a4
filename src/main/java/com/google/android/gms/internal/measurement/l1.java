/*
 * Holds three small integer fields in a message object that has one shared default instance, which
 * is created and registered through a2_2.j when the class initializes. The static setters q, t and
 * u each write one field and set that field's bit in zzd, so zzd records which fields have been
 * set. The getters o, r and s read the fields back, and each returns 1 in place of a zero or
 * unmapped result.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends a2_2 {
    /**
     * Default instance returned by p and by case 5 of m, and passed to the builder and the A2_2
     * that m creates.
     */
    private static final l1 zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        l1 instance = new l1();
        zzb = instance;
        a2_2.j(l1.class, instance);
    }

    public static k1_2 n() {
        return (k1_2) zzb.e();
    }

    public static l1 p() {
        return zzb;
    }

    public static void q(l1 message, int value) {
        message.zzf = Z.h0_2.toStored(value);
        message.zzd |= 2;
    }

    public static void t(l1 message, int value) {
        // Stored one below the given value, so t(m, 3) stores 2, which r maps back to 3.
        message.zzg = value - 1;
        message.zzd |= 4;
    }

    public static void u(l1 message, int value) {
        message.zze = value - 1;
        message.zzd |= 1;
    }

    // Dispatches the message's generated operations by index.
    @Override
    public final Object m(int method) {
        Object[] objects;
        // The index is shifted down by one. Method 1 returns byte 1, 3 builds an A2_2, 4 returns a
        // fresh instance, 5 a builder and 6 the default. Method 2, and any other index, reaches
        // throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objects = new Object[]{"", "", t0_2.k, "", t0_2.i, "", t0_2.j};
                return new A2_2(zzb, "", objects);
            case 3:
                return new l1();
            case 4:
                return new k1_2(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    public final int o() {
        int result = Z.h0_2.fromStored(this.zzf);
        // A zero result is reported as 1.
        if (result == 0) {
            return 1;
        }
        return result;
    }

    /**
     * Maps stored 0 to 5 back to 1 to 6. Any other stored value falls through to 0 and is returned
     * as 1.
     */
    public final int r() {
        int result;
        int stored = this.zzg;
        if (stored != 0) {
            result = 2;
            if (stored != 1) {
                result = 3;
                if (stored != 2) {
                    result = 4;
                    if (stored != 3) {
                        result = 5;
                        if (stored != 4) {
                            if (stored != 5) {
                                result = 0;
                            } else {
                                result = 6;
                            }
                        }
                    }
                }
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }

    /**
     * Maps stored 0 to 4 back to 1 to 5, undoing the minus one in u. Anything else gives 1.
     */
    public final int s() {
        int result;
        int stored = this.zze;
        if (stored != 0) {
            result = 2;
            if (stored != 1) {
                if (stored != 2) {
                    result = 4;
                    if (stored != 3) {
                        if (stored != 4) {
                            result = 0;
                        } else {
                            result = 5;
                        }
                    }
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
