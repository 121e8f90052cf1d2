package ads.component;

public class RequestQueue {}
