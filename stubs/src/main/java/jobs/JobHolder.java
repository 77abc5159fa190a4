// Stand-in for a Play-services-measurement internal: the job holder of AppMeasurementJobService.
package jobs;

import app.qr.JobServiceCallback;

public class JobHolder {
    public JobServiceCallback service;
}
