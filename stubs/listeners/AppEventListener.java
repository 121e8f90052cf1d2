// Stand-in for the mobile ads SDK's app event listener type: declaration only.
package listeners;

public class AppEventListener {}
