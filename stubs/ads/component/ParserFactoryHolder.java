package ads.component;

public class ParserFactoryHolder {
    public static ParserFactory INSTANCE;
}
