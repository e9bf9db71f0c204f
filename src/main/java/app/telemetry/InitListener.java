package app.telemetry;

/**
 * Receives the result of Draco.init.
 */
public class InitListener {

	/**
	 * Override both methods; the base bodies throw NullPointerException when called.
	 */
	public void onFailure(DracoResult result){
		throw null;
	}

	public void onSuccess(DracoResult result){
		throw null;
	}
	
}
