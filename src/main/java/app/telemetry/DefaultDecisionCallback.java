/*
 * Concrete callback that keeps every no-op handler of DecisionCallback.
 */
package app.telemetry;

public class DefaultDecisionCallback extends DecisionCallback {

}
