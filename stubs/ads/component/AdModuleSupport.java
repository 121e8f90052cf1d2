package ads.component;

public class AdModuleSupport {
    public static Object unwrap(Object module) {
        return null;
    }
}
