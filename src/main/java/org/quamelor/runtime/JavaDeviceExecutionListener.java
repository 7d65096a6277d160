package org.quamelor.runtime;

/**
 * Listener to fire changes in the inputValues so a user of the Executor (
 * {@link JavaDeviceExecution}) can be notified
 * 
 */
public interface JavaDeviceExecutionListener {
	/**
	 * Called after input values change; implementations should return quickly.
	 */
	void updated();
}
