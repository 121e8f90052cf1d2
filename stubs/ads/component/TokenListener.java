package ads.component;

public class TokenListener {}
