package app.telemetry;

/**
 * Holder of encoded String constants that Draco.init decodes in place; it declares none.
 */
public final class ReservedHolder {
}
