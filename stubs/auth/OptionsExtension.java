// Stand-in for a sign-in options extension; the game only copies them.
package auth;

public class OptionsExtension {
}
