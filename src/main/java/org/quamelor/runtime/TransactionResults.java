/*
 * Immutable map from id to the integer value a transaction read.
 */
package org.quamelor.runtime;

import com.google.common.collect.ImmutableMap;

public class TransactionResults {
	private final ImmutableMap<String, Integer> values;

	public TransactionResults(Transaction tx,
			ImmutableMap<String, Integer> idToValue) {
		ImmutableMap.Builder<String, Integer> builder = ImmutableMap.builder();
		// Only the reads are kept, so writes are dropped. A read id missing from idToValue gives
		// null, and ImmutableMap.Builder.put throws NullPointerException on it.
		for(String r:tx.getReads()){
			builder.put(r,idToValue.get(r));
		}
		this.values = builder.build();
	}
	public TransactionResults(ImmutableMap<String, Integer> values) {
		this.values=values;
	}
	@Override
	public String toString() {
		return getValuesMap().toString();
	}

	public ImmutableMap<String, Integer> getValuesMap() {
		return values;
	}


}
