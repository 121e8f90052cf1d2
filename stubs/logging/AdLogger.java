// Stand-in for the mobile ads SDK's logger type: declaration only.
package logging;

public interface AdLogger {}
