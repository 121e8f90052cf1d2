// Stand-in for the library version component (compile only).
package versions;

public class VersionComponent {
    public interface Extractor {
        String getTargetSdk(Object context);
    }
}
