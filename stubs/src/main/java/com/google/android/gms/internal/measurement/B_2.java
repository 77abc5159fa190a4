// Stand-in for a Play-services-measurement internal: the install referrer service interface.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface B_2 extends IInterface {
}
