/*
 * Serializable snapshot of a plant executor's statistics: the step count and nanosecond time of
 * the last execution, the number of executions, and port values and box statuses keyed by name.
 * Only the two maps are null-checked, and both are stored as passed rather than copied.
 */
package org.quamelor.runtime;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Map;

import org.quamelor.cmodel.Value;

/**
 * Runtime info of a plant executor: a snapshot of its statistics, port values and box statuses
 * sent over serialization.
 */
public class RuntimeInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private final long lastExecutionSteps;
	private final long lastNanoExecutionTime;
	private final long numExecutions;
	private final Map<String, Value> portValues;
	private final Map<String, String> boxStatus;

	public RuntimeInfo(long lastExecutionSteps, long lastNanoExecutionTime,
			long numExecutions, Map<String, Value> portValues,
			Map<String, String> boxStatus) {
		Preconditions.checkNotNull(portValues);
		Preconditions.checkNotNull(boxStatus);
		this.lastExecutionSteps = lastExecutionSteps;
		this.lastNanoExecutionTime = lastNanoExecutionTime;
		this.numExecutions = numExecutions;
		this.portValues = portValues;
		this.boxStatus = boxStatus;
	}

	public long getExecutionSteps() {
		return lastExecutionSteps;
	}

	/**
	 * Widens the long nanosecond time to double; values above 2^53 lose exactness.
	 */
	public double getLastNanoExecutionTime() {
		return lastNanoExecutionTime;
	}

	/**
	 * Also widened to double, though stored as long.
	 */
	public double getNumExecutions() {
		return numExecutions;
	}

	public Map<String, Value> getPortValues() {
		return portValues;
	}

	public Map<String, String> getBoxStatus() {
		return boxStatus;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		// Divides in float, so the seconds keep only about seven significant digits; for example,
		// 1500000 ns prints as 0.00150.
		String timeS = String.format("%.5f",
				lastNanoExecutionTime / 1000000000f);
		// Only the statistics are printed; port values and box statuses are left out.
		b.append("Runtime status: Last execution steps " + lastExecutionSteps
				+ ", lastExecutionTime ns (s): " + lastNanoExecutionTime + "("
				+ timeS + "s)" + ", number of executions since start: "
				+ numExecutions + ".\n");

		return b.toString();
	}
}
