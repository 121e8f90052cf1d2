package ads.component;

public class RequestListener {}
