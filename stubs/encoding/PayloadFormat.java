// Stand-in for the transport payload format (compile only).
package encoding;

public class PayloadFormat {
}
