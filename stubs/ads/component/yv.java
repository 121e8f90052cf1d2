// Stand-in for the mobile ads SDK's mediation adapter provider: empty.
package ads.component;

public class yv {
}
