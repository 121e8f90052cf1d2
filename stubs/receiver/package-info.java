/**
 * Stand-ins (declarations only, nothing runs them) for
 * Play Core's state-update receiver types that receiver.DynamicReceiver names.
 */
package receiver;
