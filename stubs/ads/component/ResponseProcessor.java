package ads.component;

public class ResponseProcessor {}
