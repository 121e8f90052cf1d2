// Stand-in for the Play Games call that sets where popups show (obfuscated spelling of calls.GravityCall).
package e4;

import calls.GravityCall;

public class m_2 extends GravityCall {
    public m_2(int gravity, int method) {
        super(gravity, method);
    }
}
