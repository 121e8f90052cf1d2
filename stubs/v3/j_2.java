// Stand-in for the mobile ads SDK's load error: its message.
package v3;

public class j_2 extends a_2 {
    public String b;
}
