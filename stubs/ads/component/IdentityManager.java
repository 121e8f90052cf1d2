package ads.component;

public class IdentityManager {}
