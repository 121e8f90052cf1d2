// Stand-in for the mobile ads SDK's collected signals type: declaration only.
package collection;

public class CollectedSignals {}
