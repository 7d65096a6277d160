/*
 * Communications task that runs a Transaction asynchronously, returning a Future of its results.
 */
package org.quamelor.runtime;

import java.util.concurrent.Future;

public interface TransactionExecutor extends CommunicationsTask {

	public Future<TransactionResults> execute(Transaction tx);

	@Override
	public void stop(long timeout) throws InterruptedException;

}
