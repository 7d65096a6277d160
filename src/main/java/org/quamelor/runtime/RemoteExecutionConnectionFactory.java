/*
 * Factory that opens a RemoteExecutionConnection for a model on a device; isCompatible says which
 * devices it handles.
 */
package org.quamelor.runtime;

import java.io.IOException;

import org.quamelor.cmodel.CModel;
import org.quamelor.cmodel.DeviceDefinition;

public interface RemoteExecutionConnectionFactory {
	/**
	 * Declaring InterruptedException and IOException lets creation block and do I/O.
	 */
	public RemoteExecutionConnection create(CModel cmodel, DeviceDefinition device)
			throws InterruptedException, IOException,
			CannotExecuteBoxException;

	public boolean isCompatible(DeviceDefinition device);

}
