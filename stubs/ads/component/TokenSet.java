package ads.component;

public class TokenSet {}
