// Stand-in for the mobile ads SDK's event reporter type: declaration only.
package reporting;

public class EventReporter {}
