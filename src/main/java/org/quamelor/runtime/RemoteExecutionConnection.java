/*
 * Guava Service for a connection to a remote execution: it pushes a batch of port values, opens
 * read/write transactions and fetches runtime info.
 */
package org.quamelor.runtime;

import com.google.common.util.concurrent.Service;
import com.google.common.collect.ImmutableMap;

import org.quamelor.cmodel.CPort;
import org.quamelor.cmodel.Value;

public interface RemoteExecutionConnection extends
		Service {

	public abstract void pushValue(ImmutableMap<CPort, Value> vs)
			throws PlantExecutionException;

	/**
	 * Creates a transaction of reads and writes of ids
	 */
	public UserTransaction createTransaction();

	public RuntimeInfo getRuntimeInfo();

}
