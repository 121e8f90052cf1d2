// Stand-in for the mobile ads SDK's renderer type: declaration only.
package rendering;

public class Renderer {}
