/*
 * Lifecycle contract for a task: start, stop with a timeout, state queries.
 */
package org.quamelor.runtime;

public interface CommunicationsTask {

	public void stop(long timeout) throws InterruptedException;

	public void start();

	public boolean isActive();

	public boolean isStopped();

}
