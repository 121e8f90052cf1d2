// Stand-in for Play Core's logger that receiver.DynamicReceiver holds: declaration only.
package common;

public class ReceiverDescriptor {}
