package ads.component;

public class TokenManager {}
