// Stand-in for the crash-report encoder (compile only).
package descriptor;

public class ReportEncoder {
}
