/*
 * Holds the ids a transaction reads, the id-to-value writes, and the union of both as ids.
 */
package org.quamelor.runtime;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * The write and reads of a transaction
 */
public class Transaction {
	private ImmutableSet<String> ids;
	private final ImmutableSet<String> reads;
	private final ImmutableMap<String, Integer> writes;

	public Transaction(ImmutableSet<String> reads,
			ImmutableMap<String, Integer> writes) {
		this.reads = reads;
		this.writes = writes;
		// The set builder drops duplicates and keeps insertion order, reads first, then write
		// keys. For example, reads {a,b} with writes {b=1,c=2} gives ids {a,b,c}.
		ImmutableSet.Builder<String> builder = ImmutableSet.builder();
		builder.addAll(reads);
		builder.addAll(writes.keySet());
		this.ids = builder.build();
	}

	public ImmutableSet<String> getReads() {
		return reads;
	}

	public ImmutableMap<String, Integer> getWrites() {
		return writes;
	}

	public ImmutableSet<String> getIds() {
		return ids;
	}

	@Override
	public String toString() {
		return "reads " + reads + " writes " + writes;
	}
}
