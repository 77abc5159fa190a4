// Stand-in for a Play-services-measurement internal: the job service told that its job is done.
package app.qr;

import android.app.job.JobParameters;

public interface JobServiceCallback {
    void onJobDone(JobParameters params);
}
