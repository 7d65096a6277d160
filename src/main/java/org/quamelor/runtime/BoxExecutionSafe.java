/*
 * Read-only view of a box execution: per-port input and output values and a status string.
 */
package org.quamelor.runtime;

import org.quamelor.cmodel.CPort;
import org.quamelor.cmodel.Value;

public interface BoxExecutionSafe {

	Value getOutputValue(CPort id);

	String status();

	Value getInputValue(CPort id);

}
