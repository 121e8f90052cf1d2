package ads.component;

public class ParserManager {}
