package org.quamelor.runtime;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Wrapper of a {@link RuntimeInfo} to add some extra info.
 */
public class ExecutionInfo implements Serializable {
	private static final long serialVersionUID = -909509959441770210L;
	private final String modelName;
	private final Date uploaded;
	private final Date time;
	private final List<RuntimeInfo> runtimeInfo;
	private final String slaveInfo;

	/**
	 * Only runtimeInfo is null-checked; the list is kept as given, not copied, and the snapshot
	 * time is taken at construction.
	 */
	public ExecutionInfo(String modelName, Date uploaded, List<RuntimeInfo> runtimeInfo, String slaveInfo) {
		Preconditions.checkNotNull(runtimeInfo);
		this.modelName = modelName;
		this.uploaded = uploaded;
		this.runtimeInfo = runtimeInfo;
		this.slaveInfo = slaveInfo;
		this.time = new Date();
	}

	public String getModelName() {
		return modelName;
	}

	public Date getUploaded() {
		return uploaded;
	}

	public List<RuntimeInfo> getRuntimeInfo() {
		return runtimeInfo;
	}

	public Date getInfoTime() {
		return time;
	}

	@Override
	public String toString() {
		// The model name, upload date and slave info are not null-checked; a null uploaded date
		// makes this throw. Only the first RuntimeInfo in the list is printed.
		return "Info for model \"" + modelName + "\" uploaded " + uploaded.toString() + "\n" + "timestamp: "
				+ time.toString() + "\n runtime info:\n"
				+ (runtimeInfo != null && !runtimeInfo.isEmpty() ? runtimeInfo.get(0) : "No information available(plant stopped?)")
				+ "\n" + slaveInfo;
	}
}
