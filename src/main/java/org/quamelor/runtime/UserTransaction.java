/*
 * Builds a transaction step by step: reads and writes return Futures that settle once end submits
 * it.
 */
package org.quamelor.runtime;

import java.util.concurrent.Future;

public interface UserTransaction {

	public Future<Integer> read(String idToRead);

	public Future<Void> write(String idToWrite, int value);

	public Future<TransactionResults> end();
}
