package org.quamelor.runtime;

import org.quamelor.cmodel.CPort;
import org.quamelor.cmodel.Value;

/**
 * Interface that exposes the execution of a box.
 */
public interface BoxExecution extends BoxExecutionSafe {
	/** Run the execution, changing its state and maybe the input values */
	public void run();

	/**
	 * Set the inputValue and return false if suspended (needs an execution)
	 */
	public boolean setInputValue(CPort id, Value value);

	/**
	 * Value currently produced on the given output port, as opposed to the input set through
	 * setInputValue.
	 */
	public Value getOutputValue(CPort id);

}
