/*
 * Executor that runs each command by posting it to the given Handler, so commands run later on
 * that handler's looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {

	final Handler handler;
	final ExecutorResponseDelivery dispatcher;
	
	HandlerExecutor(ExecutorResponseDelivery dispatcher, Handler handler) {
		this.dispatcher = dispatcher;
		this.handler = handler;
	}

	@Override
	public void execute(Runnable command) {
		handler.post(command);
	}
	
}
