package ads.component;

public class RequestBuilder {}
