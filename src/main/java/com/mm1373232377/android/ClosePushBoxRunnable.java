/*
 * Closes the pushbox: it removes the pending timeout callback from the ads activity's handler,
 * then finishes that activity so the timeout cannot fire afterwards.
 */
package com.mm1373232377.android;

class ClosePushBoxRunnable implements Runnable {
	
	final Ads1373232377.PushBoxInterface pushBox;
	
	ClosePushBoxRunnable(Ads1373232377.PushBoxInterface pushBox) {
		this.pushBox = pushBox;
	}
	
	public void run() {
		pushBox.ads.handler.removeCallbacks(pushBox.ads.timeoutRunnable);
		pushBox.ads.finish();
	}
}
