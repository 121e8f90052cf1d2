package ads.component;

public class StreamExtractor {}
