// Stand-in for the mobile ads SDK's ad error.
package v3;

public class a_2 {
}
