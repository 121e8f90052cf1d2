package ads.component;

public class FetchService {}
