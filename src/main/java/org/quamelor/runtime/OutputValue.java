/*
 * Immutable pair of a port and the value to put on it, as passed in batches to
 * JavaDeviceExecution.doActions.
 */
package org.quamelor.runtime;

import com.google.common.base.Preconditions;

import org.quamelor.cmodel.CPort;
import org.quamelor.cmodel.Value;

public class OutputValue {
	private final CPort boxOutput;
	private final Value value;

	public OutputValue(CPort output, Value value) {
		// Both parts are required; checkNotNull throws NullPointerException on a null.
		Preconditions.checkNotNull(output);
		Preconditions.checkNotNull(value);
		this.boxOutput = output;
		this.value = value;
	}

	public CPort getBoxOutput() {
		return boxOutput;
	}

	public Value getValue() {
		return value;
	}
	public static OutputValue of(CPort boxOutput, Value value) {
		return new OutputValue(boxOutput, value);
	}
}
