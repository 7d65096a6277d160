/*
 * Pins down how a Transaction merges its read set with its write keys, and how TransactionResults
 * cuts a values map down to the ids that were read. Id "b" is both read and written, which covers
 * the overlap case.
 */
package org.quamelor.runtime;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import org.junit.Test;

/** The rules of Transaction ids and TransactionResults. */
public class TransactionTest {
	private final Transaction tx = new Transaction(ImmutableSet.of("a", "b"), ImmutableMap.of("b", 1, "c", 2));

	@Test
	public void idsAreReadsAndWriteKeysOnce() {
		// "b" is in both sets but appears only once.
		assertEquals(ImmutableSet.of("a", "b", "c"), tx.getIds());
	}

	@Test
	public void resultsKeepOnlyTheIdsRead() {
		TransactionResults results = new TransactionResults(tx, ImmutableMap.of("a", 7, "b", 1, "c", 2));
		// "c" is only written, so it is dropped; "b" is read, so it stays.
		assertEquals(ImmutableMap.of("a", 7, "b", 1), results.getValuesMap());
	}

	@Test(expected = NullPointerException.class)
	public void aReadMissingFromTheValuesFails() {
		// The read id "a" has no value, so construction throws.
		new TransactionResults(tx, ImmutableMap.of("b", 1, "c", 2));
	}
}
