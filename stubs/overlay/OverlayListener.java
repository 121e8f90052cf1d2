// Stand-in for the mobile ads SDK's overlay listener type: declaration only.
package overlay;

public class OverlayListener {}
