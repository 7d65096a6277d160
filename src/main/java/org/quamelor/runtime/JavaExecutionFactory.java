/*
 * Factory for device executions of a model, with a check for which devices it serves.
 */
package org.quamelor.runtime;

import org.quamelor.cmodel.CModel;
import org.quamelor.cmodel.DeviceDefinition;

/**
 * Interface to create {@link JavaDeviceExecution} device executions.
 */
public interface JavaExecutionFactory {
	/**
	 * Declares CannotExecuteBoxException, which reports a box with no executor.
	 */
	public JavaDeviceExecution create(CModel cmodel, DeviceDefinition device) throws CannotExecuteBoxException;

	public boolean isCompatible(DeviceDefinition device);

}
