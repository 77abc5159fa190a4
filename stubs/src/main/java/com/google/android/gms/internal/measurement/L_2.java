// Stand-in for a Play-services-measurement internal: the IPC receiver interface handed to a
// measurement service call.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface L_2 extends IInterface {
}
