// Stand-in for the mobile ads SDK's time source type: declaration only.
package time;

public class TimeSource {}
