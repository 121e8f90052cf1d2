package ads.component;

public class TransformCache {}
