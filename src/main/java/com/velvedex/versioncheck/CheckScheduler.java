/*
 * Contract used by ConfigHttpCallback to queue the next check or halt checking.
 */
package com.velvedex.versioncheck;

public interface CheckScheduler {

    void schedule();
    void stop();
}
